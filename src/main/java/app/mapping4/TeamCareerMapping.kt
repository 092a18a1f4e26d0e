/*
 * Builds a CareersEntity from a player's career entry, delegating the team to a TeamInfoConverter.
 */
package app.mapping4

import fragments.StatPlayerFragment
import app.sports.entity.CareersEntity

/**
 * Team career mapping
 *
 */
object TeamCareerMapping {

    /**
     * Map
     */
    fun map(from: StatPlayerFragment.Career, teamCareerMapper: TeamInfoConverter) =
        from.build(teamCareerMapper)

    /**
     * The team goes through teamCareerMapper; the active flag is copied unchanged.
     */
    private fun StatPlayerFragment.Career.build(
        teamCareerMapper: TeamInfoConverter
    ): CareersEntity = CareersEntity(
        team = teamCareerMapper.map(team),
        active = active,
    )
}
