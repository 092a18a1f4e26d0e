/*
 * Keeps custom scalars in insertion order; build maps each scalar's name to its value, or returns
 * null when empty.
 */
package query.render

import query.custom.CustomScalar

class VariablesNode : Node() {

  private val variables = linkedMapOf<String, CustomScalar>()

  fun build(): ArgumentsNode? {
    var node: ArgumentsNode? = null
    if (variables.isNotEmpty()) {
      val map = variables.values.map {
        it.name() to it.value()
      }.toMap()
      node = ArgumentsNode(map)
    }
    return node
  }
}
