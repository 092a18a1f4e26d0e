/*
 * Turns the fetched or cached team entity for teamId, which defaults to "barcelona", into the view
 * model and emits only its season list, passed through prepareSingle.
 */
package app.teamstats

import etalon.sports.ru.extension.prepareSingle
import io.reactivex.Single
import mapper3.RoundViewMapper
import model.statistic.StatisticTeamModel
import model.statistic.StatisticTeamSeasonModel

class TeamSeasonsRepository(
    private val seasonRepository: StatTeamRepository,
    private val statTeamModelMapper: RoundViewMapper,
    private val teamId: String = "barcelona"
) : TeamSeasonsSource {

    override fun getTeamSeasons(): Single<List<StatisticTeamSeasonModel>> {
        return seasonRepository.getTeamSeason(teamId)
            .map(statTeamModelMapper::mapNonNull)
            .map(StatisticTeamModel::teamSeasons)
            .prepareSingle()
    }
}
