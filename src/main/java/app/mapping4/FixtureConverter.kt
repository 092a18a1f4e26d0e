/*
 * Adapts FixtureMapping to BaseDataMapper, so that team standing fragments become
 * SummaryStatisticStandingTeamEntity objects.
 */
package app.mapping4

import app.fragments.StatTeamStandingFragment
import base.BaseDataMapper
import sports.model.SummaryStatisticStandingTeamEntity

/**
 * Fixture converter
 *
 * @see BaseDataMapper
 * @constructor Creates fixture mapper
 */
class FixtureConverter : BaseDataMapper<StatTeamStandingFragment, SummaryStatisticStandingTeamEntity>() {
    /**
     * A null fragment yields null without reaching FixtureMapping.
     */
    override fun mapEntity(from: StatTeamStandingFragment?) =
        from?.let { FixtureMapping.map(it) }
}
