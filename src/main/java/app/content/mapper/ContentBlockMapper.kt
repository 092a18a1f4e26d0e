/*
 * Converts a block element entity into a BlockElementModel, copying type and raw and sending its
 * values to the link, text or unknown mapper according to their runtime type.
 */
package app.content.mapper

import app.blog.model.BlockElementEntity
import app.blog.model.LinkEntity
import app.blog.model.TextEntity
import app.blog.model.UnknownElementEntity
import app.model2.BlockElementModel
import base.BaseDataMapper

class ContentBlockMapper(
    private val linkMapper: LinkMapper,
    private val textMapper: MediaMapper,
    private val unknownMapper: UnknownMapper
) : BaseDataMapper<BlockElementEntity?, BlockElementModel?>() {

    override fun map(element: BlockElementEntity?): BlockElementModel? {
        // When the element or its values is null, a default BlockElementModel is returned instead
        // of null.
        return element?.values?.let {
            BlockElementModel(
                type = element.type,
                raw = element.raw,
                values = when (it) {
                    is LinkEntity -> linkMapper.map(it)
                    is TextEntity -> textMapper.map(it)
                    is UnknownElementEntity -> unknownMapper.map(it)
                }
            )
        } ?: BlockElementModel()
    }
}
