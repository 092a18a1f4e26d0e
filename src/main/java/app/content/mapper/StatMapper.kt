/*
 * Maps a nullable FormatEntity to a FormatModel through toUiStat; null gives null.
 */
package app.content.mapper

import app.blog.model.FormatEntity
import app.model2.FormatModel
import base.BaseDataMapper

class StatMapper : BaseDataMapper<FormatEntity?, FormatModel?>() {

    override fun map(format: FormatEntity?): FormatModel? = format?.toUiStat()
}
