package query

import query.render.ArgumentsNode
import query.render.FieldNode
import query.render.OperationDefinitionNode
import query.render.OperationType
import query.render.RenderFormat
import query.render.SelectionSetNode

/**
 * Builds one GraphQL operation from nested field blocks and renders it through the nodes in
 * query.render. The block runs when render is called.
 */
class Query(private val block: Query.() -> Unit) {
    private var type = OperationType.QUERY
    private var root = Builder()

    fun query(block: Builder.() -> Unit) {
        type = OperationType.QUERY
        root.block()
    }

    fun mutation(block: Builder.() -> Unit) {
        type = OperationType.MUTATION
        root.block()
    }

    fun render(format: RenderFormat = RenderFormat.NORMAL): String {
        root = Builder()
        block()
        return OperationDefinitionNode(type, root.selectionSet(), null, null).render(format, 0)
    }

    /**
     * Collects the fields of one selection set. A name may carry an alias ("a: b") or be an inline
     * fragment ("... on Type"); arguments render in map order.
     */
    class Builder {
        private val fields = mutableListOf<FieldNode>()

        fun field(
            fieldName: String,
            headers: Map<String, Any>? = null,
            selections: (Builder.() -> Unit)? = null
        ) {
            val nested = selections?.let { Builder().apply(it).selectionSet() }
            fields.add(FieldNode(fieldName, headers?.let { ArgumentsNode(it) }, nested))
        }

        /**
         * A field whose single argument argName takes the input object.
         */
        fun field(fieldName: String, argName: String, input: Map<String, Any>, selections: Builder.() -> Unit) =
            field(fieldName, mapOf(argName to input), selections)

        fun selectionSet(): SelectionSetNode = SelectionSetNode(fields.toList())
    }
}
