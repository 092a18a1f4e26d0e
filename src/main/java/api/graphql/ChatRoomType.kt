/*
 * Room kinds paired with raw strings; the companion object is empty, so there is no safeValueOf
 * lookup here.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ChatRoomType(override val rawValue: String) : EnumValue {
  CHAT("CHAT"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
