/*
 * Language codes as GraphQL enum values; lookup is case-sensitive, so "en" maps to UNKNOWN__ while
 * "EN" maps to EN.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Код языка.
enum class Language(
  override val rawValue: String,
) : EnumValue {
  EN("EN"),
  RU("RU"),
  DE("DE"),
  ES("ES"),
  FR("FR"),
  IT("IT"),
  AR("AR"),
  ID("ID"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): Language = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
