/*
 * Tag source identifiers, each with a raw string equal to its constant name.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

enum class TagSource(override val rawValue: String) : EnumValue {
  GLOBAL("GLOBAL"),
  SPORTRADAR("SPORTRADAR"),
  PERFORM("PERFORM"),
  SPORTS("SPORTS"),
  SPORTS_TAG("SPORTS_TAG"),
  SPORTS_HUB("SPORTS_HUB"),
  TRIBUNA_HUB("TRIBUNA_HUB"),
  OPTA("OPTA"),
  TAG("TAG"),
  UA_TAG("UA_TAG"),
  BY_TAG("BY_TAG"),
  UNKNOWN__("UNKNOWN__");

  /**
   * The companion object is empty, so callers have no safeValueOf fallback here.
   */
  companion object
}
