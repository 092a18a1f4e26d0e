/*
 * Turns a season fragment into a Season that holds only its tournament's id and name; the caller
 * must pass a non-null season.
 */
package app.mapping4

import app.fragments.MatchEvents
import sports.model.Season
import sports.model.TournamentEntity

internal object CoachAssembler {

    fun assemble(season: MatchEvents.Season): Season {
        return build(season)
    }

    private fun build(season: MatchEvents.Season): Season {
        return Season(TournamentEntity(season.tournament.id, season.tournament.name))
    }
}
