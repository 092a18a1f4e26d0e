package api.graphql

import f2.f_2

enum class FeedItemType(private val rawValue: String) : f_2 {
  COMMENT("COMMENT"),
  NEWS("NEWS"),
  CHAT("CHAT"),
  BLOGPOST("BLOGPOST"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This never throws. Strings matching no raw value map to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FeedItemType = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
