package api.graphql

import f2.f_2

enum class ReactionType(private val rawValue: String) : f_2 {
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  /**
   * No lookup is declared here, so name-based valueOf throws on unrecognised strings.
   */
  companion object
}
