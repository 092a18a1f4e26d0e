/*
 * Builds a TwitterModel that carries only the entity's url.
 */
package app.content.mapper

import app.blog.model.TwitterEntity
import app.model2.TwitterModel

fun TwitterEntity.toUiRef(): TwitterModel {
    return TwitterModel(url)
}
