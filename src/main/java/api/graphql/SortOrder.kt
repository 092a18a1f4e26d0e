package api.graphql

import f2.f_2

enum class SortOrder(private val rawValue: String) : f_2 {
  NEWEST("NEWEST"),
  OLDEST("OLDEST"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Unrecognised order strings fall back to UNKNOWN__, never to NEWEST or OLDEST.
     */
    fun safeValueOf(rawValue: String): SortOrder = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
