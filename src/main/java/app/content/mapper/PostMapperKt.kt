/*
 * Builds the post Item from a NewsEntity, delegating photo, tags, description, body, comments and
 * author to the passed mappers and copying the remaining fields.
 */
package app.content.mapper

import app.blog.model.NewsEntity
import app.model2.Item
import app.blog.model.ParagraphEntity
import app.mapper3.UserFragmentMapper
import comment.data.mapper.CommentModelDataMapper

fun NewsEntity.toPostModel(
    photoMapper: PhotoDtoMapper,
    tagMapper: TagMapper,
    bodyMapper: ArticleBodyMapper,
    commentMapper: CommentModelDataMapper,
    userMapper: UserFragmentMapper
): Item {
    // Post without a title whose body is at most one paragraph without elements
    val isDisclaimerPost = title.trim().isEmpty() &&
        structuredBody.size <= 1 && structuredBody
            .firstOrNull()
            ?.values
            ?.let { it as? ParagraphEntity }
            ?.elements
            .isNullOrEmpty()

    // For a disclaimer post, the body is mapped from an empty list, so the Item has no body
    // blocks. An empty body counts as a disclaimer, and so does a single block whose values is not
    // a ParagraphEntity, because the failed cast gives null. Null tags are filtered out before
    // mapping.
    return Item(
        id = id,
        title = title.trim(),
        description = bodyMapper.mapAll(structuredDescription),
        created = published,
        source = source,
        photo = photoMapper.map(photo),
        authorId = author,
        authorModel = userMapper.map(authorProfile),
        tags = tagMapper.mapAll(tags.filterNotNull()),
        body = bodyMapper.mapAll(
            structuredBody.takeIf { !isDisclaimerPost } ?: emptyList()
        ),
        comments = commentMapper.mapAll(topLevelCommentList.list).toMutableList(),
        commentsCount = commentsCount,
        likesCount = likesCount,
        link = link,
        advertisement = advertisement,
        advertisementLink = url,
        isEditorial = isEditorial,
        isUgc = isUGC,
        ugcType = ugcType,
        reaction = userReaction,
        isDisclaimerPost = isDisclaimerPost
    )
}
