/*
 * Keeps the text and converts its format; a null format stays null.
 */
package app.content.mapper

import app.blog.model.TextEntity
import app.model2.TextModel

internal fun TextEntity.toUiMedia(formatMapper: StatMapper): TextModel =
    TextModel(text, formatMapper.map(format))
