package app.mapping4

import fragments.StatPlayerFragment
import app.sports.entity.CareersEntity
import base.BaseDataMapper

/**
 * Team career converter
 *
 * @property teamCareerMapper Team career mapper
 * @see BaseDataMapper
 * @constructor Creates team career mapper
 */
class TeamCareerConverter(
    private val teamCareerMapper: TeamInfoConverter,
) : BaseDataMapper<StatPlayerFragment.Career, CareersEntity>() {
    /**
     * A null career yields null rather than an entity. Its team is converted by teamCareerMapper.
     */
    override fun mapEntity(from: StatPlayerFragment.Career?) =
        from?.let { TeamCareerMapping.map(it, teamCareerMapper) }
}
