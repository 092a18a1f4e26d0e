/*
 * Wraps mapTeamCareer as a BaseDataMapper, turning one career entry of a full player fragment into
 * a careers entity, or null for a null entry.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.sports.entity.CareersEntity
import base.BaseDataMapper

class TeamCareerMapper(
    private val teamCareerMapper: TeamMapper,
) :
    BaseDataMapper<StatPlayerFullFragment.Career, CareersEntity>() {

    override fun mapEntity(career: StatPlayerFullFragment.Career?): CareersEntity? =
        career?.let { mapTeamCareer(career = it, teamCareerMapper) }
}
