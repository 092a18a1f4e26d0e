/*
 * Vote states NONE, LIKE and DISLIKE, plus an UNKNOWN__ fallback.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class VoteType(override val rawValue: String) : EnumValue {
  NONE("NONE"),
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A miss returns UNKNOWN__, which is distinct from NONE.
     */
    fun safeValueOf(rawValue: String): VoteType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
