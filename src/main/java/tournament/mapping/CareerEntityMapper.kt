/*
 * Turns a TeamStatFragment.Career into a CareerEntity; null input returns null, and anything else
 * goes to CareerMapperUtil with the MatchScheduleMapper.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.CareerEntity

class CareerEntityMapper(
    private val mapper: MatchScheduleMapper
) : BaseDataMapper<TeamStatFragment.Career, CareerEntity>() {

    override fun map(career: TeamStatFragment.Career?): CareerEntity? {
        career ?: return null
        return CareerMapperUtil.toDomain(career, mapper)
    }
}
