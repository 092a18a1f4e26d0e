/*
 * The defaults give a plain player row: no events, kind SUB, not a team row.
 */
package lineup

import app.lineup.LineupEntity

data class MatchLineupModel(
    val lineup: LineupEntity,
    val event: MatchLineupEventModel = MatchLineupEventModel(),
    val substitution: SubstitutionKind = SubstitutionKind.SUB,
    val isTeam: Boolean = false,
)
