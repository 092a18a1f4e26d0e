/*
 * Converts a nullable StatisticTeamEntity into a StatisticTeamModel and returns null for null
 * input. Otherwise it copies the id, and each of the three lists goes through its own injected
 * mapper's mapAll, independently of the others.
 */
package tournament.mapping

import app.model.StatisticTeamModel
import base.BaseDataMapper
import entity.StatisticTeamEntity

class TournamentSnapshotDtoMapper(
    private val currentTournamentsMapper: TeamStandingDomainMapper,
    private val lastFiveMapper: TeamDtoMapper,
    private val rosterMapper: PlayerStatisticsDomainMapper
) : BaseDataMapper<StatisticTeamEntity?, StatisticTeamModel?>() {
    override fun mapEntity(item: StatisticTeamEntity?): StatisticTeamModel? {
        return if (item == null) null else StatisticTeamModel(
            id = item.id,
            currentTournamentsList = currentTournamentsMapper.mapAll(item.currentTournamentsList),
            lastFiveList = lastFiveMapper.mapAll(item.lastFiveList),
            rosterList = rosterMapper.mapAll(item.rosterList)
        )
    }
}
