/*
 * Maps the server's raw strings for commented objects onto enum values. Lookup by raw value or by
 * constant name never throws: a string with no match yields UNKNOWN__.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Класс объекта с комментариями: новость, блог-пост, чат или комментарий.
enum class ObjectClass(
  override val rawValue: String,
) : EnumValue {
  NEWS("NEWS"),
  BLOGPOST("BLOGPOST"),
  CHAT("CHAT"),
  COMMENT("COMMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ObjectClass = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun fromRawValue(rawValue: String): ObjectClass = safeValueOf(rawValue)

    fun fromName(name: String): ObjectClass = values().find { it.name == name } ?: UNKNOWN__
  }
}
