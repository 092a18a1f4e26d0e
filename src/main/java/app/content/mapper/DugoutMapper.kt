/*
 * Maps a dugout entity to its model through toDugout, passing null through as null.
 */
package app.content.mapper

import app.blog.model.DugoutEntity
import app.model2.DugoutModel
import base.BaseDataMapper

class DugoutMapper : BaseDataMapper<DugoutEntity, DugoutModel>() {
    override fun map(dugout: DugoutEntity?): DugoutModel? {
        return dugout?.toDugout()
    }
}
