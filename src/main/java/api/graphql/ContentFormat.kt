/*
 * Content formats whose raw strings are lowercase, unlike the constant names.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ContentFormat(override val rawValue: String) : EnumValue {
  TEXT("text"),
  LINK("link"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * safeValueOf("TEXT") returns UNKNOWN__, because only "text" maps to TEXT.
     */
    fun safeValueOf(rawValue: String): ContentFormat = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
