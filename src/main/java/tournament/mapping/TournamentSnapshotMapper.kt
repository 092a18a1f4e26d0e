/*
 * Converts a nullable team-stat fragment into a StatisticTeamEntity. It returns null for null
 * input and otherwise hands the fragment and its three injected list mappers to
 * TournamentSnapshotMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.StatisticTeamEntity

class TournamentSnapshotMapper(
    private val currentTournamentsEntityDataMapper: CurrentSeasonMapper,
    private val lastFiveEntityDataMapper: CompetitorMapper,
    private val rosterEntityDataMapper: AchievementCareerStatMapper
) : BaseDataMapper<TeamStatFragment?, StatisticTeamEntity?>() {
    override fun mapEntity(item: TeamStatFragment?): StatisticTeamEntity? {
        return if (item == null) null else TournamentSnapshotMapping.map(
            item,
            currentTournamentsEntityDataMapper,
            lastFiveEntityDataMapper,
            rosterEntityDataMapper
        )
    }
}
