/*
 * Turns one team's side of a match lineup fragment into a side entity by passing it to
 * mapMatchLineup together with the player and position-line mappers. A null fragment maps to null,
 * which leaves that home or away side empty in the match entity.
 */
package mapper4

import app.fragments.LineupStatTeamMatchFragment
import app.lineup.LineupSideEntity
import base.BaseDataMapper

class MatchLineupMapper(
    private val lineupMapper: PlayerMapper,
    private val lineupPositionMapper: LineupMapper,
) : BaseDataMapper<LineupStatTeamMatchFragment, LineupSideEntity>() {

    override fun mapEntity(teamMatch: LineupStatTeamMatchFragment?): LineupSideEntity? =
        teamMatch?.let {
            mapMatchLineup(
                teamMatch = teamMatch,
                lineupMapper = lineupMapper,
                lineupPositionMapper = lineupPositionMapper
            )
        }
}
