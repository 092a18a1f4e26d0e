/*
 * Maps a team-fragment season to its entity. It carries the venue mapper for the tournament and
 * the group mapper for the standing, and a null input yields null.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticSeasonEntity
import app.fragments.StatTeamFragment

class TournamentWithStandingsMapper(
    private val tournamentMapper: VenueMapper,
    private val standingMapper: GroupMapper
) : BaseDataMapper<StatTeamFragment.Season, StatisticSeasonEntity>() {

    override fun map(season: StatTeamFragment.Season?): StatisticSeasonEntity? {
        return season?.map(
                tournamentMapper = tournamentMapper,
                standingMapper = standingMapper
            )
    }
}
