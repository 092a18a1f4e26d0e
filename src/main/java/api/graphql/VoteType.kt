package api.graphql

import f2.f_2

enum class VoteType(private val rawValue: String) : f_2 {
  /**
   * NONE is a real value. Only unmatched strings become UNKNOWN__.
   */
  NONE("NONE"),
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    fun safeValueOf(rawValue: String): VoteType = values().find { it.a() == rawValue }
        ?: UNKNOWN__
  }
}
