package api.graphql

import com.apollographql.apollo.api.EnumValue

// Исход матча: победа гостей, ничья или победа хозяев.
enum class MatchResult(
  override val rawValue: String,
) : EnumValue {
  AWAY("AWAY"),
  DRAW("DRAW"),
  HOME("HOME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Strings not listed here, in any casing, fall back to UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): MatchResult = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
