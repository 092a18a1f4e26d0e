/*
 * Wraps the StatMatchFragment.map extension as a BaseDataMapper, passing along the team, season
 * and betting-odds mappers given at construction.
 */
package app.mapping

import app.fragments.StatMatchFragment
import app.sports.entity.MatchEntity
import base.BaseDataMapper

class MatchMapper2(
    private val statTeamMapper: TeamMatchMapper,
    private val statSeasonMapper: TournamentMapper,
    private val bettingOddsMapper: BettingMapper
) : BaseDataMapper<StatMatchFragment?, MatchEntity?>() {
    /**
     * A null fragment yields null without touching the inner mappers.
     */
    override fun map(item: StatMatchFragment?): MatchEntity? {
        return item?.map(
            statTeamMapper = statTeamMapper,
            tournamentMapper = statSeasonMapper,
            bettingOddsMapper = bettingOddsMapper
        )
    }
}
