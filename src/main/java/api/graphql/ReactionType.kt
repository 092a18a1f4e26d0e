/*
 * Like or dislike reactions; the empty companion object offers no safeValueOf lookup.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class ReactionType(override val rawValue: String) : EnumValue {
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
