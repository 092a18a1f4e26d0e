/*
 * Maps a team season to its entity through the TeamSeason.map extension and passes the season
 * mapper along; a null input gives null.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamSeasonEntity
import app.fragments.StatTeamFragment

class MatchMapper(
    private val mapper: TournamentWithStandingsMapper
) : BaseDataMapper<StatTeamFragment.TeamSeason, StatisticTeamSeasonEntity>() {
    override fun map(teamSeason: StatTeamFragment.TeamSeason?): StatisticTeamSeasonEntity? {
        return teamSeason?.map(mapper)
    }
}
