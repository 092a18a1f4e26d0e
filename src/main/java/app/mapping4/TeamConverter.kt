package app.mapping4

import app.fragments.StatTeamStandingLine
import base.BaseDataMapper
import sports.model.SummaryStatisticStandingLineEntity

/**
 * Team converter
 *
 * @property teamMapper Team mapper
 * @see BaseDataMapper
 * @constructor Creates team mapper
 */
class TeamConverter(
    private val teamMapper: FixtureConverter,
) : BaseDataMapper<StatTeamStandingLine, SummaryStatisticStandingLineEntity>() {
    /**
     * A null standing line yields null. The team inside it is converted by FixtureConverter.
     */
    override fun mapEntity(from: StatTeamStandingLine?) =
        from?.let { TeamMapping.map(it, teamMapper) }
}
