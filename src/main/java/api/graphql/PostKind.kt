/*
 * Post kinds with matching raw strings and an UNKNOWN__ fallback.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class PostKind(override val rawValue: String) : EnumValue {
  CHAT("CHAT"),
  COMMENT("COMMENT"),
  BLOGPOST("BLOGPOST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An exact match is required, so "Chat" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PostKind = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
