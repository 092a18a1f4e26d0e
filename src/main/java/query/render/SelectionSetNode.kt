/*
 * Wraps fields in braces; PRETTY puts each field on its own line at indent level+1, with the
 * closing brace at level.
 */
package query.render

class SelectionSetNode(val fields: List<FieldNode>) : Node() {

    fun render(format: RenderFormat, level: Int) : String {
        val separator = separator(format)

        depth = if (format == RenderFormat.PRETTY) level + 1 else 0

        return "{" + separator +
            fields.joinToString(separator) {
                indent(depth) + it.render(format, depth)
            } + separator + indent(level) + "}"
    }


}
