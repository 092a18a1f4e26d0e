/*
 * Holds a name-to-value map and renders it as a parenthesised, comma-separated argument list.
 */
package query.render

open class ArgumentsNode(val args: Map<String, Any>) : Node() {

    open fun render(format: RenderFormat, level: Int): String {
        val value = renderArguments(args, format)
        return "($value)"
    }
}
