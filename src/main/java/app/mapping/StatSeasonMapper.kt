/*
 * A BaseDataMapper that turns a StatMatchStatFragment into an EventEntity via toMatchTeams, using
 * its StatisticTeamMapper; null input gives null.
 */
package app.mapping

import app.fragments.StatMatchStatFragment
import app.sports.entity.EventEntity
import base.BaseDataMapper

class StatSeasonMapper(
    private val statSeasonMapper: StatisticTeamMapper
) : BaseDataMapper<StatMatchStatFragment?, EventEntity?>() {
    override fun map(item: StatMatchStatFragment?): EventEntity? {
        return item?.toMatchTeams(statisticTeamMapper = statSeasonMapper)
    }
}
