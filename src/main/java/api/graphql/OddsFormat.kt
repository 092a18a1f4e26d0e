package api.graphql

import f2.f_2

enum class OddsFormat(private val rawValue: String) : f_2 {
  DECIMAL("decimal"),
  DISC("disc"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This matches the lower-case raw values. valueOf("decimal") throws, because valueOf compares
     * constant names.
     */
    fun safeValueOf(rawValue: String): OddsFormat = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
