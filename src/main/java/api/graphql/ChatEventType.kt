/*
 * Chat event kinds, each paired with its raw string value.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ChatEventType(override val rawValue: String) : EnumValue {
  CHAT_MESSAGE("CHAT_MESSAGE"),
  LEFT_USER("LEFT_USER"),
  JOIN_USER("JOIN_USER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match on rawValue; anything else, for example "chat_message", returns
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ChatEventType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
