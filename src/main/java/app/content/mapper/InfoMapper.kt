/*
 * Maps a nullable IframeEntity to an InfoModel via toUiInfo; null stays null.
 */
package app.content.mapper

import app.blog.model.IframeEntity
import app.model2.InfoModel
import base.BaseDataMapper

class InfoMapper : BaseDataMapper<IframeEntity?, InfoModel?>() {

    override fun map(iframe: IframeEntity?): InfoModel? = iframe?.toUiInfo()
}
