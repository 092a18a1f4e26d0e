/*
 * Sort order choices NEWEST and OLDEST, with raw strings equal to their names.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class SortOrder(override val rawValue: String) : EnumValue {
  NEWEST("NEWEST"),
  OLDEST("OLDEST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched input returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SortOrder = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
