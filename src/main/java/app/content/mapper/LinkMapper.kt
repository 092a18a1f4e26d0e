/*
 * Maps a nullable LinkEntity to a LinkModel, delegating the link's format to the injected
 * StatMapper; null input gives null.
 */
package app.content.mapper

import app.blog.model.LinkEntity
import app.model2.LinkModel
import base.BaseDataMapper

class LinkMapper(private val formatMapper: StatMapper) : BaseDataMapper<LinkEntity?, LinkModel?>() {

    override fun map(link: LinkEntity?): LinkModel? =
        link?.toUiLink(formatMapper = formatMapper)
}
