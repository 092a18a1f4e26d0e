/*
 * Widget kinds paired with raw strings; the companion object is empty, so there is no safeValueOf
 * lookup here.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class WidgetType(override val rawValue: String) : EnumValue {
  TEASER("TEASER"),
  MATCHES("MATCHES"),
  MATCH_PAGE("MATCH_PAGE"),
  RATING("RATING"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
