/*
 * Copies text, width, height and source from an ImageEntity into an ImageModel; a null image maps
 * to null.
 */
package app.content.mapper

import app.blog.model.ImageEntity
import app.model2.ImageModel
import base.BaseDataMapper

class DimensionMapper : BaseDataMapper<ImageEntity?, ImageModel?>() {

    override fun map(image: ImageEntity?): ImageModel? = image?.let {
        ImageModel(text = image.text, width = image.width, height = image.height, source = image.source)
    }

}
