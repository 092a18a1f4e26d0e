package tournament.mapping

import app.fragments.TeamStatFragment
import entity.RosterEntity

object PlayerStatMapperUtil {
    internal fun toDomain(
        roster: TeamStatFragment.Roster,
        achievementMapper: StatisticTopPlayersMapper,
        careerMapper: CareerEntityMapper,
        statisticPlayerMapper: RoundMapper
    ) = buildDomain(roster, achievementMapper, careerMapper, statisticPlayerMapper)

    /**
     * RosterEntity takes its arguments by position (achievements, career, stat), so keep this
     * order.
     */
    private fun buildDomain(
        roster: TeamStatFragment.Roster,
        achievementMapper: StatisticTopPlayersMapper,
        careerMapper: CareerEntityMapper,
        statisticPlayerMapper: RoundMapper
    ) = RosterEntity(
        achievementMapper.mapAll(roster.achievements.filterNotNull()),
        careerMapper.map(roster.career),
        statisticPlayerMapper.map(roster.stat))
}
