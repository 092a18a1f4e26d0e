/*
 * Pairs a comment with an integer position; neither value is checked here.
 */
package app.comment2

class CommentPosition(val comment: CommentModel2, val position: Int)
