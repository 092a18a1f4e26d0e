/*
 * Home or away venue, with one raw string per constant.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class Venue(override val rawValue: String) : EnumValue {
  AWAY("AWAY"),
  HOME("HOME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Anything other than "HOME" or "AWAY" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Venue = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
