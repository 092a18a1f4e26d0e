/*
 * Converts a blog post photo fragment into a BlogPhotoEntity and fills missing values with
 * defaults.
 */
package app.mapping2

import app.blog.model.BlogPhotoEntity
import app.blog.model.MetaInfoPhotoEntity
import app.fragments.BlogPostFragment
import etalon.sports.ru.extension.orZero

fun toMatchInfo(matchInfoModel: BlogPostFragment.Photo): BlogPhotoEntity {
    return buildMatchInfo(matchInfoModel)
}

private fun buildMatchInfo(matchInfoModel: BlogPostFragment.Photo): BlogPhotoEntity {

    // A null main becomes an empty string. Width and height go through orZero whether metaInfo
    // itself or a single dimension is null.
    return BlogPhotoEntity(
        main = matchInfoModel.main ?: "",
        metaInfo = MetaInfoPhotoEntity(
            width = matchInfoModel.metaInfo?.width.orZero(),
            height = matchInfoModel.metaInfo?.height.orZero()
        )
    )
}
