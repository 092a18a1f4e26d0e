package app.mapping4

import app.fragments.StatTeamChildFragment
import app.mapping.AltNameMapper
import app.mapping.FormResultMapper
import app.mapping.NameMapper
import base.BaseDataMapper
import sports.model.SummaryTeamEntity

/**
 * Match converter
 *
 * @property logoMapper Logo mapper
 * @property kitMapper Kit mapper
 * @property lastFiveMapper Last five mapper
 * @see BaseDataMapper
 * @constructor Creates match mapper
 */
class MatchConverter(
    private val logoMapper: AltNameMapper,
    private val kitMapper: NameMapper,
    private val lastFiveMapper: FormResultMapper,
) : BaseDataMapper<StatTeamChildFragment, SummaryTeamEntity>() {
    /**
     * A null team fragment yields null. Logo, kit and last-five form are each converted by the
     * injected mapper for that field.
     */
    override fun mapEntity(from: StatTeamChildFragment?) =
        from?.let { MatchMapping.map(it, logoMapper, kitMapper, lastFiveMapper) }
}
