/*
 * Builds a SummaryTeamEntity from a team fragment, with the logo, kit and recent form converted by
 * injected mappers that MatchConverter holds and passes in on each call.
 */
package app.mapping4

import app.fragments.StatTeamChildFragment
import app.mapping.AltNameMapper
import app.mapping.FormResultMapper
import app.mapping.NameMapper
import sports.model.SummaryTeamEntity

/**
 * Match mapping
 *
 */
object MatchMapping {

    /**
     * Map
     */
    fun map(
        from: StatTeamChildFragment,
        logoMapper: AltNameMapper,
        kitMapper: NameMapper,
        lastFiveMapper: FormResultMapper
    ) = from.build(logoMapper, kitMapper, lastFiveMapper)

    /**
     * A null lastFive list becomes an empty list, and null entries are dropped before mapAll, so a
     * list of five with one null maps four results.
     */
    private fun StatTeamChildFragment.build(
        logoMapper: AltNameMapper,
        kitMapper: NameMapper,
        lastFiveMapper: FormResultMapper
    ): SummaryTeamEntity = SummaryTeamEntity(
        id = id,
        name = name,
        logo = logoMapper.mapNonNull(logo),
        kit = kitMapper.mapNonNull(kit),
        lastFiveList = lastFiveMapper.mapAll(lastFive?.filterNotNull() ?: emptyList()),
    )
}
