/*
 * Holds a feed title as one Int, compared by value.
 */
package feedtag

data class FeedTitleModel(val title: Int)
