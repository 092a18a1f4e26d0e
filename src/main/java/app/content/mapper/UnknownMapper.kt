/*
 * Maps a nullable UnknownElementEntity to an UnknownElementModel via toUiUnknown, so null input
 * returns null.
 */
package app.content.mapper

import app.blog.model.UnknownElementEntity
import app.model2.UnknownElementModel
import base.BaseDataMapper

class UnknownMapper : BaseDataMapper<UnknownElementEntity?, UnknownElementModel?>() {

    override fun map(unknown: UnknownElementEntity?): UnknownElementModel? = unknown?.toUiUnknown()
}
