/*
 * Creates the venue entity from the tournament's id, the only field it carries.
 */
package mapper3

import entity.VenueEntity
import app.fragments.StatSeasonFragment

fun StatSeasonFragment.Tournament.map() =
    mapVenue()

private fun StatSeasonFragment.Tournament.mapVenue() =
    VenueEntity(
        id = id
    )
