/*
 * Computes the row five before the adapter's end, whose binding reports the next parent.
 */
package comments

object PositionHelper {
    fun findTargetPosition(adapter: CommentAdapter): Int {
        return calcTargetPosition(adapter)
    }

private fun calcTargetPosition(adapter: CommentAdapter) = adapter.itemCount - 5
}
