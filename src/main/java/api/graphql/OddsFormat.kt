/*
 * Odds display formats with lowercase raw strings.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class OddsFormat(override val rawValue: String) : EnumValue {
  DECIMAL("decimal"),
  DISC("disc"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The UNKNOWN__ fallback covers both unknown names and uppercase variants such as "DECIMAL".
     */
    fun safeValueOf(rawValue: String): OddsFormat = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
