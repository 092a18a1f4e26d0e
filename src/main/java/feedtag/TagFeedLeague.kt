/*
 * A TagFeedItem whose only mutable property is selected.
 */
package feedtag

data class TagFeedLeague(
    override val id: String,
    override val title: String,
    override var selected: Boolean,
    override val image: String,
    override val smallName: String
) : TagFeedItem
