/*
 * Contract for opening a child comment list; only the id is required.
 */
package app.comment

interface ChildListCallbacks {
    fun openChildList(
        id: String,
        parentId: String? = null,
        isReply: Boolean = false,
        expanded: Boolean = false,
        title: String? = null
    )
}
