/*
 * Builds a LightTournamentSeasonEntity from a StatSeasonChildFragment, taking its id and name and
 * mapping the nested tournament with a LeagueMapper.
 */
package app.mapping

import app.fragments.StatSeasonChildFragment
import app.sports.entity.LightTournamentSeasonEntity

fun StatSeasonChildFragment.map(tournamentDataMapper: LeagueMapper): LightTournamentSeasonEntity {
    return mapTournament(tournamentDataMapper)
}

private fun StatSeasonChildFragment.mapTournament(tournamentDataMapper: LeagueMapper): LightTournamentSeasonEntity {
    // The tournament fragment is read without null checks and mapped via mapNonNull.
    return LightTournamentSeasonEntity(
        id = id,
        name = name,
        tournament = tournamentDataMapper.mapNonNull(tournament.fragments.tournamentSeasonMatchFramgnet),
    )
}
