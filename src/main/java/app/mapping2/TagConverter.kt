/*
 * Converts a blog post tag fragment into a TagEntity and copies its id and title unchanged.
 */
package app.mapping2

import app.blog.model.TagEntity
import app.blog.model.TagObjectEntity
import app.fragments.BlogPostFragment
import etalon.sports.ru.content.enums.TagTypeEnum

fun toTagInfo(fragment: BlogPostFragment.Tag): TagEntity {
    return buildTagInfo(fragment)
}

private fun buildTagInfo(fragment: BlogPostFragment.Tag): TagEntity {

    return TagEntity(
        id = fragment.id,
        title = fragment.title,
        obj = TagObjectEntity(
            type = TagTypeEnum.NONE,
            value = null
        )
    )
}
