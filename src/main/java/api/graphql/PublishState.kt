/*
 * Publish states as GraphQL enum values; fromRawValue finds the constant by exact raw string, so
 * "PUBLISHED" gives PUBLISHED and "Published" gives UNKNOWN__.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Состояние публикации. UNKNOWN__ — для значений, неизвестных клиенту.
enum class PublishState(
  override val rawValue: String,
) : EnumValue {
  UNPUBLISHED("UNPUBLISHED"),
  PUBLISHED("PUBLISHED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): PublishState = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
