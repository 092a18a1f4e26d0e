package app.teamstats

import etalon.sports.ru.extension.prepareSingle
import fq.v_2
import mapper3.RoundViewMapper
import model.statistic.StatisticTeamModel
import model.statistic.StatisticTeamSeasonModel

class TeamSeasonsRepository(
    private val seasonRepository: StatTeamRepository,
    private val statTeamModelMapper: RoundViewMapper,
    private val teamId: String = "barcelona"
) : TeamSeasonsSource {

    override fun getTeamSeasons(): v_2<List<StatisticTeamSeasonModel>> {
        // Maps entity to team model, then to its season list. prepareSingle is applied only after
        // both mappings.
        return seasonRepository.getTeamSeason(teamId)
            .t(statTeamModelMapper::map)
            .t(StatisticTeamModel::getTeamSeasons)
            .prepareSingle()
    }
}
