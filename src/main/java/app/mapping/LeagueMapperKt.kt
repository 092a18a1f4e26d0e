package app.mapping

import app.fragments.TournamentSeasonFragment
import app.sports.entity.TournamentEntity

fun TournamentSeasonFragment.toLeague() = buildLeague()

private fun TournamentSeasonFragment.buildLeague(): TournamentEntity {
    // countryImage stays null when the country or its picture is missing.
    return TournamentEntity(
        tournament = this.name,
        countryImage = this.country?.picture?.main
    )
}
