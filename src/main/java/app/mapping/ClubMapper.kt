/*
 * Exposes the team-to-statistic conversion as a BaseDataMapper, passing its logo and kit mappers
 * to toClub and giving null for a null fragment.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.StatisticEntity
import base.BaseDataMapper

class ClubMapper(
    private val logoMapper: AltNameMapper,
    private val kitMapper: NameMapper
) : BaseDataMapper<StatTeamChildFragment, StatisticEntity>() {
    override fun mapEntity(fragment: StatTeamChildFragment?): StatisticEntity? {
        return fragment?.toClub(logoMapper, kitMapper)
    }
}
