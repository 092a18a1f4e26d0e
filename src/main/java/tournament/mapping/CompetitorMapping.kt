/*
 * Builds a LastFiveEntity from a last-five fragment, converting its nested match with the
 * caller-supplied StatusMapper through its mapNonNull method.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.LastFiveEntity

object CompetitorMapping {
    fun map(item: TeamStatFragment.LastFive, mapper: StatusMapper): LastFiveEntity =
        mapInternal(item, mapper)
    
    private fun mapInternal(item: TeamStatFragment.LastFive, mapper: StatusMapper): LastFiveEntity {
        return LastFiveEntity(
            match = mapper.mapNonNull(item.match)
        )
    }
}
