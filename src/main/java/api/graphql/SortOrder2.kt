package api.graphql

import com.apollographql.apollo.api.EnumValue

// Порядок сортировки: сначала новые, сначала старые или лучшие.
enum class SortOrder2(
  override val rawValue: String,
) : EnumValue {
  NEWEST("NEWEST"),
  OLDEST("OLDEST"),
  BEST("BEST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear scan over values(); an unmatched string, including a lowercase variant, yields
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SortOrder2 = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
