package app.teamstats

import fq.v_2
import model.statistic.StatisticTeamSeasonModel

/**
 * Gives a team's seasons as a single async value.
 */
interface TeamSeasonsSource {
    fun getTeamSeasons(): v_2<List<StatisticTeamSeasonModel>>
}
