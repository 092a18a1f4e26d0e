/*
 * Thread kinds as GraphQL enum values; fromRawValue maps any string other than CHAT or COMMENT to
 * UNKNOWN__.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип треда: чат или комментарий.
enum class ThreadType(
  override val rawValue: String,
) : EnumValue {
  CHAT("CHAT"),
  COMMENT("COMMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): ThreadType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
