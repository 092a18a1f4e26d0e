package api.graphql

import f2.f_2

enum class WidgetType(private val rawValue: String) : f_2 {
  TEASER("TEASER"),
  MATCHES("MATCHES"),
  MATCH_PAGE("MATCH_PAGE"),
  RATING("RATING"),
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  /**
   * The companion is empty, and valueOf throws IllegalArgumentException for strings matching no
   * constant name.
   */
  companion object
}
