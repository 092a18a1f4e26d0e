/*
 * Subject kinds as GraphQL enum values; NONE is an explicit value meaning no subject, not the
 * UNKNOWN__ fallback for unmatched strings.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип предмета: игрок, команда, турнир или отсутствует.
enum class SubjectType(
  override val rawValue: String,
) : EnumValue {
  NONE("NONE"),
  PLAYER("PLAYER"),
  TEAM("TEAM"),
  TOURNAMENT("TOURNAMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): SubjectType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
