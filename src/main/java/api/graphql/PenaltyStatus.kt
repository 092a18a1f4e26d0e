/*
 * Penalty kick outcomes, including one not yet taken, keyed by identical raw strings.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class PenaltyStatus(override val rawValue: String) : EnumValue {
  SCORED("SCORED"),
  MISSED("MISSED"),
  NOT_TAKEN_YET("NOT_TAKEN_YET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched input maps to UNKNOWN__, never to NOT_TAKEN_YET.
     */
    fun safeValueOf(rawValue: String): PenaltyStatus = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
