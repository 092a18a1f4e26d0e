/*
 * Creates a LogoModel that carries the entity's main value, and map forwards to the private
 * builder.
 */
package tournament.mapping

import app.model.LogoModel
import entity.LogoEntity

object ScoreMapping {
    fun map(item: LogoEntity): LogoModel =
        mapInternal(item)
    
    private fun mapInternal(item: LogoEntity): LogoModel {
        return LogoModel(main = item.main)
    }
}
