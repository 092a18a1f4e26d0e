/*
 * Maps a season's tournament to a venue entity that keeps only its id; null gives null.
 */
package mapper3

import base.BaseDataMapper
import entity.VenueEntity
import app.fragments.StatSeasonFragment

class VenueMapper : BaseDataMapper<StatSeasonFragment.Tournament, VenueEntity>() {
    override fun map(tournament: StatSeasonFragment.Tournament?): VenueEntity? {
        return tournament?.map()
    }
}
