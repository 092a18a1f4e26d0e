/*
 * Renders the lowercased type, the optional name and directives, then the selection set; e.g.
 * QUERY named Foo renders query Foo { ... }.
 */
package query.render

class OperationDefinitionNode(private val type: OperationType, private val selectionSet: SelectionSetNode, private val name: String?, private val directives: ArgumentsNode?) : Node()  {

    fun render(format: RenderFormat, level: Int) : String {
        var n = name?.let { " " + it} ?: ""
        var d = directives?.let { " " + it.render(format, level)} ?: ""
        return "${type.name.lowercase()}${n}${d} ${selectionSet.render(format, level)}"
    }
}
