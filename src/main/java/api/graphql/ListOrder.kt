/*
 * List ordering values; the raw strings are lowercase, while UNKNOWN__ keeps its uppercase form.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ListOrder(override val rawValue: String) : EnumValue {
  ORDERED("ordered"),
  UNORDERED("unordered"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only "ordered" or "unordered" map to real constants.
     */
    fun safeValueOf(rawValue: String): ListOrder = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
