package api.graphql

import f2.f_2

enum class ListOrder(private val rawValue: String) : f_2 {
  ORDERED("ordered"),
  UNORDERED("unordered"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * This compares lower-case raw values, so "ORDERED" in upper case yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ListOrder = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
