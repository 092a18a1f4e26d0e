/*
 * Adapts toTagInfo to BaseDataMapper; a null tag maps to null instead of reaching the converter.
 */
package app.mapping2

import app.blog.model.TagEntity
import app.fragments.BlogPostFragment
import base.BaseDataMapper

class TagMapper : BaseDataMapper<BlogPostFragment.Tag?, TagEntity?>() {

    override fun map(it: BlogPostFragment.Tag?): TagEntity? {
        return it?.let { toTagInfo(it) }
    }
}
