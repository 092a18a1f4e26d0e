/*
 * Builds a SummaryMatchEntity holding the tournament name and both sides, each side mapped by the
 * injected Repository.
 */
package app.mapping4

import app.fragments.MatchEvents
import sports.model.Season
import sports.model.SummaryMatchEntity
import sports.model.TournamentEntity

/**
 * Side team mapping
 *
 */
object SideTeamMapping {

    /**
     * Map
     */
    fun map(from: MatchEvents.Match, sideTeamMapper: Repository) =
        from.build(sideTeamMapper)

    /**
     * The tournament id is always set to an empty string. Home and away are reached through safe
     * calls, so a missing side hands null to sideTeamMapper.
     */
    private fun MatchEvents.Match.build(
        sideTeamMapper: Repository
    ): SummaryMatchEntity = SummaryMatchEntity(
        season = Season(
            tournament = TournamentEntity(
                id = "",
                name = season.tournament.name
            )
        ),
        home = sideTeamMapper.map(
            home?.fragments?.statTeamMatchSummaryFragment
        ),
        away = sideTeamMapper.map(
            away?.fragments?.statTeamMatchSummaryFragment
        ),
    )
}
