/*
 * Renders the name, then any arguments and selection set, each after one space.
 */
package query.render

open class FieldNode(private val name: String, private val arguments: ArgumentsNode?, private var selectionSet: SelectionSetNode?) : Node() {

    open fun render(format: RenderFormat, level: Int) : String {

        var args = arguments?.let  { " " + it.render(format, level)} ?: ""
        var select = selectionSet?.let { " " + it.render(format, level)} ?: ""

        // E.g. id with arguments {x: 1} renders as id (x: 1).
        return "${name}${args}${select}"
    }

}
