/*
 * Maps activity kinds to their raw GraphQL strings, turning unrecognized server values into
 * UNKNOWN__.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Тип активности.
enum class ActivityType(
  override val rawValue: String,
) : EnumValue {
  CREATE_LIKE("CREATE_LIKE"),
  CANCEL_LIKE("CANCEL_LIKE"),
  COMMENT_REPLY("COMMENT_REPLY"),
  REACTION("REACTION"),
  COMMENT("COMMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match: "like" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ActivityType = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
