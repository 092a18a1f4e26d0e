package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import sports.model.SummaryMatchEntity

/**
 * Side team converter
 *
 * @property sideTeamMapper Side team mapper
 * @see BaseDataMapper
 * @constructor Creates side team mapper
 */
class SideTeamConverter(
    private val sideTeamMapper: Repository,
) : BaseDataMapper<MatchEvents.Match, SummaryMatchEntity>() {
    /**
     * A null match yields null. The home and away sides are converted by sideTeamMapper.
     */
    override fun mapEntity(from: MatchEvents.Match?) =
        from?.let { SideTeamMapping.map(it, sideTeamMapper) }
}
