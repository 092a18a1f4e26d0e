/*
 * Builds a BlogModel from a BlogEntity, mapping description, photo, author, tags, body and
 * comments through the passed mappers and copying the other fields. A null description maps as an
 * empty list, null tags are dropped, and the author goes through mapNonNull.
 */
package app.content.mapper

import app.blog.model.BlogEntity
import app.model2.BlogModel
import app.mapper3.UserFragmentMapper
import comment.data.mapper.CommentModelDataMapper

fun BlogEntity.toTopicModel(
    photoMapper: PhotoMapper,
    tagMapper: TagMapper,
    bodyMapper: ArticleBodyMapper,
    commentMapper: CommentModelDataMapper,
    userMapper: UserFragmentMapper
) = BlogModel(
    id = id,
    title = title,
    structuredDescription = bodyMapper.mapAll(structuredDescription ?: emptyList()),
    published = publicationTime,
    photo = photoMapper.map(photo),
    author = userMapper.mapNonNull(author),
    tags = tagMapper.mapAll(tags.filterNotNull()),
    structuredBody = bodyMapper.mapAll(structuredBody),
    topLevelCommentList = commentMapper.mapAll(topLevelCommentList.list),
    commentsCount = commentsCount,
    likesCount = likesCount,
    userReaction = userReaction,
    url = url,
    status = status,
)
