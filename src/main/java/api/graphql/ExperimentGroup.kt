/*
 * Experiment groups as GraphQL enum values; its empty companion offers no raw-string lookup.
 */
package api.graphql

import com.apollographql.apollo.api.EnumValue

// Группа эксперимента: GROUP_A или GROUP_B.
enum class ExperimentGroup(
  override val rawValue: String,
) : EnumValue {
  GROUP_A("GROUP_A"),
  GROUP_B("GROUP_B"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
