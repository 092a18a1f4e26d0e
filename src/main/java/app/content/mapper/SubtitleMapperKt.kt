/*
 * Copies a subtitle's text and level unchanged into a SubtitleNode.
 */
package app.content.mapper

import app.blog.model.SubtitleEntity
import app.model2.SubtitleNode

internal fun SubtitleEntity.toSubtitle() = SubtitleNode(text, level)
