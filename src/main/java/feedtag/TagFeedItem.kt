package feedtag

interface TagFeedItem {
    val id: String
    val title: String
    /**
     * Mutable, so selection can change without copying the item.
     */
    var selected: Boolean
    val image: String
    val smallName: String

    /** The selection as the list rows read it. */
    val isSelected: Boolean get() = selected
}
