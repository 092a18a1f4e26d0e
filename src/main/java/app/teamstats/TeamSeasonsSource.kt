/*
 * Supplies a team's season list as a single Rx result.
 */
package app.teamstats

import io.reactivex.Single
import model.statistic.StatisticTeamSeasonModel

interface TeamSeasonsSource {
    fun getTeamSeasons(): Single<List<StatisticTeamSeasonModel>>
}
