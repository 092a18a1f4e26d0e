/*
 * Holds a header's title and its publish time as a Long timestamp.
 */
package app.news2

data class NewsHeaderModel(
    val title: String,
    val published: Long
)
