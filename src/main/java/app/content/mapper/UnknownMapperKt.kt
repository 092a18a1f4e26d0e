/*
 * Builds an UnknownElementModel that holds only the element's raw value.
 */
package app.content.mapper

import app.blog.model.UnknownElementEntity
import app.model2.UnknownElementModel

fun UnknownElementEntity.toUiUnknown(): UnknownElementModel {
    return UnknownElementModel(raw)
}
