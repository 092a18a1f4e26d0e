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
        LineupSideEntity(
            team = LineupTeamEntity(
                teamId = it.team?.teamId.orEmpty(),
                teamName = it.team?.teamName.orEmpty(),
            ),
            startingXi = it.players?.map {
                lineupMapper.map(it?.fragments?.lineupObjectFragment)
            },
            formation = LineupFormationEntity(
                code = it.formation?.code.orEmpty(),
                lineups = it.formation?.lineups?.map { lineupPositionMapper.map(it?.fragments?.lineupPositionLineFragment) } ?: emptyList(),
            ),
        )
    }
}
