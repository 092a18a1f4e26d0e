package api.graphql

import f2.f_2

enum class PlayerAward(private val rawValue: String) : f_2 {
  TOP_SCORER("TOP_SCORER"),
  TOP_ASSIST("TOP_ASSIST"),
  TOUGH_GUY("TOUGH_GUY"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Underscored raw values must match exactly, so "TOP SCORER" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PlayerAward = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
