/*
 * Builds the venue view model by copying the entity's id.
 */
package mapper3

import entity.VenueEntity
import model.VenueModel

fun VenueEntity.map() =
    mapVenueView()

private fun VenueEntity.mapVenueView() =
    VenueModel(
        id = id
    )
