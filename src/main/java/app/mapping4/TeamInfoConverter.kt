package app.mapping4

import fragments.StatPlayerFragment
import base.BaseDataMapper
import sports.model.SummaryTeamEntity

/**
 * Team info converter
 *
 * @see BaseDataMapper
 * @constructor Creates team info mapper
 */
class TeamInfoConverter : BaseDataMapper<StatPlayerFragment.Team, SummaryTeamEntity>() {
    /**
     * Returns null for a null team. Otherwise it delegates to TeamInfoMapping.
     */
    override fun mapEntity(from: StatPlayerFragment.Team?) =
        from?.let { TeamInfoMapping.map(it) }
}
