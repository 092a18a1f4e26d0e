/*
 * Maps a LastFiveEntity to a LastFiveModel by delegating to toLastFiveModel; a null entity yields
 * null.
 */
package app.mapper

import app.sports.entity.LastFiveEntity
import base.BaseDataMapper
import etalon.sports.ru.match.model.LastFiveModel

class LastFiveMapper : BaseDataMapper<LastFiveEntity, LastFiveModel>() {
    override fun map(entity: LastFiveEntity?): LastFiveModel? = entity?.toLastFiveModel()
}
