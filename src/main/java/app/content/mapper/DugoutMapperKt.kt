/*
 * Copies source, width and height unchanged from the entity into a DugoutModel.
 */
package app.content.mapper

import app.blog.model.DugoutEntity
import app.model2.DugoutModel

internal fun DugoutEntity.toDugout() = DugoutModel(source, width, height)
