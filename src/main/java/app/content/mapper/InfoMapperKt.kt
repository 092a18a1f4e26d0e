/*
 * Builds an InfoModel from the iframe's source, width and height, passed by position.
 */
package app.content.mapper

import app.blog.model.IframeEntity
import app.model2.InfoModel

fun IframeEntity.toUiInfo(): InfoModel = InfoModel(source, width, height)
