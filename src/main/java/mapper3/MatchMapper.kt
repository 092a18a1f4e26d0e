package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamSeasonEntity
import app.fragments.StatTeamFragment2

class MatchMapper(
    private val mapper: TournamentWithStandingsMapper
) : BaseDataMapper<StatTeamFragment2.TeamSeason, StatisticTeamSeasonEntity>() {
    /**
     * A null teamSeason maps to null; its seasons go through TournamentWithStandingsMapper.
     */
    override fun map(teamSeason: StatTeamFragment2.TeamSeason?): StatisticTeamSeasonEntity? {
        return teamSeason?.map(mapper)
    }
}
