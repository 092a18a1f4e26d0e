/*
 * Translates news posts in two steps: toPost turns a GraphQL NewsBodyFragment into a NewsEntity,
 * and map turns a NewsEntity into an Item through toPostModel. Both steps share the same injected
 * photo, tag, body, comment and user mappers, so one PostMapper instance serves fragment parsing
 * and model building alike. Null input gives null in either step.
 */
package app.content.mapper

import api.graphql.VoteType
import app.blog.model.NewsEntity
import app.blog.model.TopCommentListEntity
import app.fragments.NewsBodyFragment
import app.mapper3.UserFragmentMapper
import app.model2.Item
import base.BaseDataMapper
import comment.data.mapper.CommentModelDataMapper
import feedback.ReactionType

class PostMapper(
    private val photoMapper: PhotoDtoMapper,
    private val tagMapper: TagMapper,
    private val bodyMapper: ArticleBodyMapper,
    private val commentMapper: CommentModelDataMapper,
    private val userMapper: UserFragmentMapper
) : BaseDataMapper<NewsEntity?, Item?>() {

    /**
     * Copies scalar fields, trims the title, converts published to Long and wraps every mapped
     * list in a new ArrayList; missing tags become an empty list and a missing author profile
     * becomes null.
     */
    fun toPost(dto: NewsBodyFragment?): NewsEntity? {
        return dto?.let {
            NewsEntity(
                id = dto.id,
                title = dto.title.trim(),
                structuredDescription = ArrayList(bodyMapper.mapElements(dto.structuredDescription)),
                published = dto.published.toLong(),
                source = dto.source,
                photo = photoMapper.toPhotoDto(photo = dto.photo),
                author = dto.author,
                authorProfile = dto.authorProfile?.fragments?.userShortInfoFragment?.let(userMapper::mapFragment),
                tags = ArrayList(dto.tags?.map {
                    // Each tag fragment becomes a TagEntity through TagMapper.toTag.
                    tagMapper.toTag(it.fragments.tagShortInfoFragment)
                } ?: emptyList()),
                structuredBody = ArrayList(bodyMapper.mapBlocks(dto.structuredBody)),
                topLevelCommentList = TopCommentListEntity(list = ArrayList(commentMapper.toCommentList(dto.topLevelComments?.fragments?.topLevelCommentsFragment))),
                commentsCount = dto.commentsCount,
                likesCount = dto.likesCount,
                link = dto.link,
                advertisement = dto.advertisement,
                url = dto.url,
                isEditorial = dto.isEditorial,
                isUGC = dto.isUGC,
                ugcType = dto.uGCType,
                userReaction = dto.userReaction.let {
                    // Only LIKE and DISLIKE carry over; any other vote value becomes
                    // ReactionType.NONE.
                    when (it) {
                        VoteType.DISLIKE -> ReactionType.DISLIKE
                        VoteType.LIKE -> ReactionType.LIKE
                        else -> ReactionType.NONE
                    }
                }
            )
        }
    }

    /**
     * toPostModel receives all five mappers to build the Item and its nested parts.
     */
    override fun map(data: NewsEntity?): Item? = data?.toPostModel(
        photoMapper = photoMapper,
        tagMapper = tagMapper,
        bodyMapper = bodyMapper,
        commentMapper = commentMapper,
        userMapper = userMapper
    )
}
