/*
 * Builds an UnknownBodyModel that carries only the entity's raw value.
 */
package app.content.mapper

import app.blog.model.UnknownBodyEntity
import app.model2.UnknownBodyModel

fun UnknownBodyEntity.toUiBadge(): UnknownBodyModel {
    return UnknownBodyModel(raw)
}
