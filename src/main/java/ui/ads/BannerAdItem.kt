/*
 * One banner slot in a list. Its type picks the delegate and defaults to CONTENT.
 */
package ui.ads

data class BannerAdItem(
    val id: String,
    val type: AdItemType = AdItemType.CONTENT,
    val contentUrl: String
)
