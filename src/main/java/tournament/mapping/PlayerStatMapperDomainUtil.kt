/*
 * Assembles a RosterModel from a RosterEntity: the achievement list goes through
 * StatisticTopPlayersDomainMapper.mapAll, the career through CareerDomainMapper and the stat
 * through GroupMapper. The arguments are positional, so their order must match RosterModel's
 * constructor.
 */
package tournament.mapping

import app.model.RosterModel
import entity.RosterEntity

object PlayerStatMapperDomainUtil {
    internal fun toDomain(
        roster: RosterEntity,
        achievementMapper: StatisticTopPlayersDomainMapper,
        careerMapper: CareerDomainMapper,
        statisticPlayerMapper: GroupMapper
    ) = buildDomain(roster, achievementMapper, careerMapper, statisticPlayerMapper)

    private fun buildDomain(
        roster: RosterEntity,
        achievementMapper: StatisticTopPlayersDomainMapper,
        careerMapper: CareerDomainMapper,
        statisticPlayerMapper: GroupMapper
    ) = RosterModel(
        achievementMapper.mapAll(roster.achievementList),
        careerMapper.map(roster.career),
        statisticPlayerMapper.map(roster.stat)
    )
}
