/*
 * Copies text and href and converts format through StatMapper, which returns null for a null
 * format.
 */
package app.content.mapper

import app.blog.model.LinkEntity
import app.model2.LinkModel

internal fun LinkEntity.toUiLink(formatMapper: StatMapper): LinkModel =
    LinkModel(text = text, href = href, format = formatMapper.map(format))
