/*
 * Feed kinds as GraphQL enum values; fromRawValue returns UNKNOWN__ for any raw string other than
 * NEWS, BLOGPOST or CHAT.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип ленты: новости, блог-посты или чаты.
enum class FeedType(
  override val rawValue: String,
) : EnumValue {
  NEWS("NEWS"),
  BLOGPOST("BLOGPOST"),
  CHAT("CHAT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): FeedType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
