/*
 * Feed item kinds whose rawValue equals each constant name.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class FeedItemType(override val rawValue: String) : EnumValue {
  COMMENT("COMMENT"),
  NEWS("NEWS"),
  CHAT("CHAT"),
  BLOGPOST("BLOGPOST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any unmatched string, including an empty one, maps to UNKNOWN__ rather than null.
     */
    fun safeValueOf(rawValue: String): FeedItemType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
