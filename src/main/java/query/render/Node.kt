/*
 * Base of the render nodes, with shared helpers for two-space indentation, newline or space
 * separators, and argument rendering. renderArguments converts each map entry's value into a
 * Value, recursing through lists and nested maps, and joins the results as key: value pairs
 * separated by commas in map iteration order. depth is mutable per-node state that
 * SelectionSetNode sets during rendering.
 */
package query.render

import query.custom.CustomRawValue
import query.custom.CustomScalar

abstract class Node {
    var depth = 0;

    fun indent(count: Int): String {
        return "  ".repeat(count)
    }

    fun separator(format: RenderFormat): String {
        return if (format == RenderFormat.PRETTY) "\n" else " "
    }

    fun renderArguments(value: Map<String, Any>, format: RenderFormat): String {

        return value.entries.joinToString(", ") { (key, value) ->
            val valueNode = convertToValue(value)
            "$key: ${valueNode.render(format)}"
        }

    }

    /**
     * Int widens to Long and Float to Double, so only two numeric kinds reach rendering; null or
     * any other type throws RuntimeException.
     */
    private fun convertToValue(value: Any?): Value {
        return when (value) {
            is String -> Value.StringValue(value)
            is Int -> Value.LongValue(value.toLong())
            is Long -> Value.LongValue(value)
            is Float -> Value.DoubleValue(value.toDouble())
            is Boolean -> Value.BooleanValue(value)
            is Double -> Value.DoubleValue(value)
            is CustomScalar -> Value.CustomScalarValue(value)
            is CustomRawValue -> Value.RawValue(value)
            is List<*> -> convertList(value)
            is Map<*, *> -> convertMap(value as Map<String, *>)
            is Enum<*> -> Value.EnumValue(value)
            else -> throw RuntimeException("Unsupported Type: $value")
        }
    }

    private fun convertList(list: List<*>): Value.ListValue {
        return Value.ListValue(list.map {
            convertToValue(it)
        })
    }

    private fun convertMap(map: Map<String, *>): Value.ObjectValue {
        return Value.ObjectValue(map.map { (key, value) ->
            Pair(key, convertToValue(value))
        })
    }
}
