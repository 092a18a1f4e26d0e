/*
 * A TagFeedItem with an optional countryName; changing selected also changes equals and hashCode.
 */
package feedtag

data class TagFeedClub(
    override val id: String,
    override val title: String,
    override var selected: Boolean,
    override val image: String,
    val countryName: String?,
    override val smallName: String
) : TagFeedItem
