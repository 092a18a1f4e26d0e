/*
 * Player roles, manager included, each with a raw string equal to its name.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class PlayerPosition(override val rawValue: String) : EnumValue {
  FORWARD("FORWARD"),
  GOALKEEPER("GOALKEEPER"),
  DEFENDER("DEFENDER"),
  MANAGER("MANAGER"),
  MIDFIELDER("MIDFIELDER"),
  /**
   * NONE is a real listed value, distinct from the UNKNOWN__ fallback that safeValueOf returns for
   * unlisted strings.
   */
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PlayerPosition = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
