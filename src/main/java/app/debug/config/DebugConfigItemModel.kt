/*
 * Holds one title and value pair as an immutable data class with value-based equality.
 */
package app.debug.config

data class DebugConfigItemModel(
    val title: String,
    val value: String,
)
