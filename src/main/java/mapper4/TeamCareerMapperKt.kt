/*
 * Builds a career entry from the team, mapped through TeamMapper, and the active flag copied
 * unchanged. A missing team is passed on as null.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.sports.entity.CareersEntity

internal fun mapTeamCareer(
    career: StatPlayerFullFragment.Career,
    teamCareerMapper: TeamMapper,
): CareersEntity {
    return career.let {
        CareersEntity(
            team = teamCareerMapper.map(it.team),
            active = it.active,
        )
    }
}
