/*
 * Builds a tournament entity from a season fragment's name and country flag.
 */
package app.mapping

import app.fragments.TournamentSeasonMatchFragment
import app.sports.entity.TournamentEntity

fun TournamentSeasonMatchFragment.toLeague() = buildLeague()

private fun TournamentSeasonMatchFragment.buildLeague(): TournamentEntity {
    // The flag is null whenever the country or its picture is absent.
    return TournamentEntity(
        name = this.name,
        countryFlag = this.country?.picture?.main
    )
}
