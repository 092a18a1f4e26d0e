/*
 * Content categories as GraphQL enum values; fromRawValue compares raw strings exactly, so "news"
 * yields UNKNOWN__.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Перечисляем категории контента.
enum class ContentCategory(
  override val rawValue: String,
) : EnumValue {
  NEWS("NEWS"),
  BLOGS("BLOGS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ContentCategory = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
