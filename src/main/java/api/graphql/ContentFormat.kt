package api.graphql

import f2.f_2

enum class ContentFormat(private val rawValue: String) : f_2 {
  TEXT("text"),
  LINK("link"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This matches lower-case "text" or "link". Any other casing yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ContentFormat = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
