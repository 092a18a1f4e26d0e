package api.graphql

import f2.f_2

enum class ChatRoomType(private val rawValue: String) : f_2 {
  CHAT("CHAT"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  /**
   * No lookup is declared, so valueOf throws for any string other than the two names.
   */
  companion object
}
