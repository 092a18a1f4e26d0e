/*
 * Ban kinds as GraphQL enum values; fromRawValue scans every constant and turns any unlisted
 * string into UNKNOWN__ instead of throwing.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип бана: временный, постоянный или теневой.
enum class BanType(
  override val rawValue: String,
) : EnumValue {
  TEMPORARY("TEMPORARY"),
  PERMANENT("PERMANENT"),
  SHADOW("SHADOW"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): BanType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
