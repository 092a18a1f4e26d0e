/*
 * Maps a nullable TextEntity to a TextModel, using the injected StatMapper to convert its format.
 */
package app.content.mapper

import app.blog.model.TextEntity
import app.model2.TextModel
import base.BaseDataMapper

class MediaMapper(
    private val formatMapper: StatMapper
) : BaseDataMapper<TextEntity?, TextModel?>() {

    override fun map(text: TextEntity?): TextModel? = text?.toUiMedia(formatMapper)
}
