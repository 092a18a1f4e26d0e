/*
 * Lists the three comment preview kinds: icon, snippet and see-all.
 */
package app.comments

enum class CommentPreviewType {
    ICON,
    SNIPPET,
    SEE_ALL
}
