/*
 * Player award categories whose rawValue repeats the constant name.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class PlayerAward(override val rawValue: String) : EnumValue {
  TOP_SCORER("TOP_SCORER"),
  TOP_ASSIST("TOP_ASSIST"),
  TOUGH_GUY("TOUGH_GUY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear scan over the constants; a miss returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PlayerAward = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
