/*
 * Reportable object types as GraphQL enum values; fromRawValue falls back to UNKNOWN__ for any
 * string other than CHAT or COMMENT.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип объекта: чат или комментарий.
enum class ReportableType(
  override val rawValue: String,
) : EnumValue {
  CHAT("CHAT"),
  COMMENT("COMMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ReportableType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
