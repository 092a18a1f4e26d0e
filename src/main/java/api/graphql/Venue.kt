package api.graphql

import f2.f_2

enum class Venue(private val rawValue: String) : f_2 {
  AWAY("AWAY"),
  HOME("HOME"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This returns UNKNOWN__ for anything except exact "AWAY", "HOME" or "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): Venue = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
