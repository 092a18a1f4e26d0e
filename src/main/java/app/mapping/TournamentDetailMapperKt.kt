package app.mapping

import app.comments2.Tournament
import app.sports.entity.TournamentMatchEntity

/**
 * The public entry point. The builder it delegates to is private to this file.
 */
fun Tournament.toTournamentDetail(tournamentMapper: LeagueMapper, matchMapper: MatchMapper2) =
    buildTournamentDetail(tournamentMapper, matchMapper)

private fun Tournament.buildTournamentDetail(tournamentMapper: LeagueMapper, matchMapper: MatchMapper2): TournamentMatchEntity {
    // Reads the id and then always fails with a NullPointerException.
    tournament.id
    throw NullPointerException()
}
