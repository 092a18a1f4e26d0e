/*
 * Image size choices paired with raw string values.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ImageSize(override val rawValue: String) : EnumValue {
  SMALL("SMALL"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The lookup is case-sensitive, so "small" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ImageSize = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
