/*
 * Maps a nullable TwitterEntity to a TwitterModel via toUiRef; null yields null.
 */
package app.content.mapper

import app.blog.model.TwitterEntity
import app.model2.TwitterModel
import base.BaseDataMapper

class RefMapper : BaseDataMapper<TwitterEntity?, TwitterModel?>() {

    override fun map(twitter: TwitterEntity?): TwitterModel? = twitter?.toUiRef()
}
