/*
 * Maps a nullable LastFiveEntity to a LastFiveModel, passing null through and delegating to
 * SeasonMapping with the MatchDtoMapper.
 */
package tournament.mapping

import base.BaseDataMapper
import app.model.LastFiveModel
import entity.LastFiveEntity

class TeamDtoMapper(private val mapper: MatchDtoMapper) : BaseDataMapper<LastFiveEntity?, LastFiveModel?>() {
    override fun mapEntity(item: LastFiveEntity?): LastFiveModel? {
        return if (item == null) null else SeasonMapping.map(item, mapper)
    }
}
