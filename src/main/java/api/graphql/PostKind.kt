package api.graphql

import f2.f_2

enum class PostKind(private val rawValue: String) : f_2 {
  CHAT("CHAT"),
  COMMENT("COMMENT"),
  BLOGPOST("BLOGPOST"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Unrecognised input, including an empty string, falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PostKind = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
