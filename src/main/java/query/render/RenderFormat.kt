/*
 * PRETTY adds newlines and indentation; JSON only changes how strings are quoted.
 */
package query.render

enum class RenderFormat {
    NORMAL,
    PRETTY,
    JSON;
}
