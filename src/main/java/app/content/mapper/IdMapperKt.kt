/*
 * Wraps the block body's raw value in an InstagramItem without any transformation.
 */
package app.content.mapper

import app.blog.model.BlockBodyEntity
import app.model2.InstagramItem

fun BlockBodyEntity.toIdentifier(): InstagramItem = InstagramItem(raw)
