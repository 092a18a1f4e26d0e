/*
 * Builds a LastFiveModel from a LastFiveEntity, converting its match with the supplied
 * MatchDtoMapper through mapNonNull, and TeamDtoMapper calls it.
 */
package tournament.mapping

import app.model.LastFiveModel
import entity.LastFiveEntity

object SeasonMapping {
    fun map(item: LastFiveEntity, mapper: MatchDtoMapper): LastFiveModel =
        mapInternal(item, mapper)
    
    private fun mapInternal(item: LastFiveEntity, mapper: MatchDtoMapper): LastFiveModel {
        return LastFiveModel(
            match = mapper.mapNonNull(item.match)
        )
    }
}
