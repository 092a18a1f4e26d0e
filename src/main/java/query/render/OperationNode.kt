/*
 * Pairs an operation definition with its variables; it renders nothing itself.
 */
package query.render

class OperationNode(val operation: OperationDefinitionNode, private val variables: VariablesNode) : Node()
