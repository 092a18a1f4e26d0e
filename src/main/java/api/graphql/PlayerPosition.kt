package api.graphql

import f2.f_2

/**
 * Raw values equal the constant names, and lookup compares them exactly, so differently cased
 * input never matches.
 */
enum class PlayerPosition(private val rawValue: String) : f_2 {
  FORWARD("FORWARD"),
  GOALKEEPER("GOALKEEPER"),
  DEFENDER("DEFENDER"),
  MANAGER("MANAGER"),
  MIDFIELDER("MIDFIELDER"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Any unmatched string, including an empty one, yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PlayerPosition = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
