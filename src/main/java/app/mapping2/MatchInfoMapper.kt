/*
 * Adapts the photo converter to BaseDataMapper; a null photo maps to null without calling
 * toMatchInfo.
 */
package app.mapping2

import app.blog.model.BlogPhotoEntity
import app.fragments.BlogPostFragment
import base.BaseDataMapper

class MatchInfoMapper : BaseDataMapper<BlogPostFragment.Photo?, BlogPhotoEntity?>() {

    override fun map(it: BlogPostFragment.Photo?): BlogPhotoEntity? {
        return it?.let { toMatchInfo(it) }
    }
}
