/*
 * Declares a Descriptor that carries a label and description and tests any value against itself.
 */
package app.functional

interface Labeled<T> : Descriptor {
    val label: String
    val description: String
    fun matches(value: Any?): Boolean
}
