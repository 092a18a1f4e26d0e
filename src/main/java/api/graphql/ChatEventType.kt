package api.graphql

import f2.f_2

enum class ChatEventType(private val rawValue: String) : f_2 {
  CHAT_MESSAGE("CHAT_MESSAGE"),
  LEFT_USER("LEFT_USER"),
  JOIN_USER("JOIN_USER"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * The match is exact and case-sensitive. Unknown event strings become UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ChatEventType = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
