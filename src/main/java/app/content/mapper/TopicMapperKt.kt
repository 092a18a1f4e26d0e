package app.content.mapper

import app.blog.model.BlogEntity
import app.model2.BlogModel
import app.mapper3.UserFragmentMapper
import comment.data.mapper.CommentModelDataMapper

/**
 * A null description maps to an empty list and null tags are dropped. The author goes through
 * mapAuthor.
 */
fun BlogEntity.toTopicModel(
    photoMapper: PhotoMapper,
    tagMapper: TagMapper,
    bodyMapper: ArticleBodyMapper,
    commentMapper: CommentModelDataMapper,
    userMapper: UserFragmentMapper
) = BlogModel(
    id = id,
    title = title,
    description = bodyMapper.mapAll(structuredDescription ?: emptyList()),
    created = published,
    photo = photoMapper.map(photo),
    authorModel = userMapper.mapAuthor(author),
    tags = tagMapper.mapAll(tags.filterNotNull()),
    body = bodyMapper.mapAll(structuredBody),
    comments = commentMapper.mapAll(topLevelCommentList.list),
    commentsCount = commentsCount,
    likesCount = likesCount,
    reaction = userReaction,
    readStatus = readStatus,
    status = status,
)
