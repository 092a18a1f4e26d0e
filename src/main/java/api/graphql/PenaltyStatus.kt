package api.graphql

import f2.f_2

enum class PenaltyStatus(private val rawValue: String) : f_2 {
  SCORED("SCORED"),
  MISSED("MISSED"),
  NOT_TAKEN_YET("NOT_TAKEN_YET"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * NOT_TAKEN_YET is a real status. Unmatched strings give UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PenaltyStatus = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
