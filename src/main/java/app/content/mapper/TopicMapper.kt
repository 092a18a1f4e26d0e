/*
 * Converts blog posts in two stages: toTopic builds a BlogEntity from a BlogPostFullFragment, and
 * mapEntity turns that entity into a BlogModel through toTopicModel. Body, description, author,
 * tags and comments are first converted with the mappers' fragment methods and later mapped again
 * into models by the same mapper set.
 */
package app.content.mapper

import app.blog.model.BlogEntity
import app.blog.model.BlogPhotoEntity
import app.blog.model.MetaInfoPhotoEntity
import app.blog.model.TopCommentListEntity
import app.fragments.BlogPostFullFragment
import app.model2.BlogModel
import content.PublicationStatus
import comment.data.mapper.CommentModelDataMapper
import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import feedback.ReactionType

/**
 * tagModelDataMapper is used only in toTopic to build tag entities, and tagMapper only in
 * mapEntity; both are of type TagMapper.
 */
class TopicMapper(
    private val photoMapper: PhotoMapper,
    private val tagMapper: TagMapper,
    private val bodyMapper: ArticleBodyMapper,
    private val tagModelDataMapper: TagMapper,
    private val commentMapper: CommentModelDataMapper,
    private val userMapper: UserFragmentMapper
) : BaseDataMapper<BlogEntity, BlogModel>() {

    fun toTopic(blogPost: BlogPostFullFragment?): BlogEntity? {
        return blogPost?.run {
            // Missing photo data becomes an empty URL with zero width and height, so the entity
            // always has a photo. publicationTime and commentsCount are parsed from their toString
            // text and throw on non-numeric text.
            BlogEntity(
                id = id,
                title = title,
                publicationTime = publicationTime.toString().toLong(),
                structuredBody = ArrayList(bodyMapper.mapBody(structuredBody)),
                structuredDescription = ArrayList(bodyMapper.mapStructuredBlocks(structuredDescription)),
                author = userMapper.mapFragment(author.fragments.userShortInfoFragment),
                photo = BlogPhotoEntity(
                    main = photo?.main.orEmpty(),
                    metaInfo = MetaInfoPhotoEntity(
                        width = photo?.metaInfo?.width ?: 0,
                        height = photo?.metaInfo?.height ?: 0
                    )
                ),
                tags = ArrayList(
                    tags.map { tag: BlogPostFullFragment.Tag ->
                        tagModelDataMapper.toTag(tag.fragments.tagShortInfoFragment)
                    }
                ),
                topLevelCommentList = TopCommentListEntity(
                    list = ArrayList(
                        commentMapper.toCommentList(
                            topLevelComments.fragments.topLevelCommentsFragment
                        )
                    )
                ),
                commentsCount = commentsCount.toString().toInt(),
                likesCount = likesCount,
                userReaction = try {
                    // A null raw value becomes an empty string, which valueOf rejects. As a
                    // result, both null and unrecognized reactions fall back to ReactionType.NONE.
                    ReactionType.valueOf(userReaction.rawValue ?: "")
                } catch (t: Throwable) { ReactionType.NONE },
                url = url,
                status = try {
                    // Status uses the same fallback, so a null or unrecognized value is stored as
                    // UNPUBLISHED.
                    PublicationStatus.valueOf(status.rawValue ?: "")
                } catch (t: Throwable) { PublicationStatus.UNPUBLISHED }
            )
        }
    }

    override fun mapEntity(entity: BlogEntity?) = entity?.toTopicModel(
        photoMapper, tagMapper, bodyMapper, commentMapper, userMapper
    )
}
