/*
 * One substitution row: minute, lineup entry, events, and isTeam for active styling.
 */
package lineup

import app.lineup.LineupEntity

data class MatchSubstitutionModel(
    val time: Int,
    val lineup: LineupEntity,
    val event: MatchLineupEventModel,
    val isTeam: Boolean,
)
