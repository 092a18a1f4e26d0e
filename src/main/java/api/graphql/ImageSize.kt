package api.graphql

import f2.f_2

enum class ImageSize(private val rawValue: String) : f_2 {
  SMALL("SMALL"),
  LARGE("LARGE"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * The match is exact, so lower-case "small" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ImageSize = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
