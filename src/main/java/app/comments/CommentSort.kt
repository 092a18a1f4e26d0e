/*
 * Orderings for comment lists, passed to each CommentsApi listing call.
 */
package app.comments

enum class CommentSort {
    BEST,
    NEWEST,
    OLDEST
}
