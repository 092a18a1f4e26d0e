/*
 * Assembles one team's lineup side from three parts: the team's identity, its player list and its
 * formation.
 */
package mapper4

import app.fragments.LineupStatTeamMatchFragment
import app.lineup.LineupFormationEntity
import app.lineup.LineupSideEntity
import app.lineup.LineupTeamEntity

internal fun mapMatchLineup(
    teamMatch: LineupStatTeamMatchFragment,
    lineupMapper: PlayerMapper,
    lineupPositionMapper: LineupMapper,
): LineupSideEntity {
    return teamMatch.let {
        // Team id, team name and formation code fall back to empty strings when the field or its
        // parent is absent, so the side always carries team and formation objects.
        LineupSideEntity(
            team = LineupTeamEntity(
                id = it.team?.teamId.orEmpty(),
                name = it.team?.teamName.orEmpty(),
            ),
            lineupList = it.players?.mapNotNull {
                // Players the mapper returns null for are dropped, and a null players list stays
                // null. The formation's line list, by contrast, falls back to an empty list.
                lineupMapper.map(it?.fragments?.lineupObjectFragment)
            },
            formation = LineupFormationEntity(
                code = it.formation?.code.orEmpty(),
                positionLineList = it.formation?.lineups?.mapNotNull { lineupPositionMapper.map(it?.fragments?.lineupPositionLineFragment) } ?: emptyList(),
            ),
        )
    }
}
