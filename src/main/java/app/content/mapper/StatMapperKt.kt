/*
 * Copies bold, italic and color by position into a FormatModel.
 */
package app.content.mapper

import app.blog.model.FormatEntity
import app.model2.FormatModel

fun FormatEntity.toUiStat(): FormatModel = FormatModel(bold, italic, color)
