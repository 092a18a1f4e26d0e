/*
 * Maps a nullable LogoEntity to a LogoModel, passing null through and delegating to ScoreMapping.
 */
package tournament.mapping

import app.model.LogoModel
import base.BaseDataMapper
import entity.LogoEntity

class ScoreMapper : BaseDataMapper<LogoEntity?, LogoModel?>() {
    override fun mapEntity(item: LogoEntity?): LogoModel? {
        return if (item == null) null else ScoreMapping.map(item)
    }
}
