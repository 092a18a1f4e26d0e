package photo

import app.blog.model.BlockBodyEntity
import app.blog.model.BlogEntity
import app.blog.model.TagEntity
import app.blog.model.TopCommentListEntity
import app.fragments.BlogPostFragment
import app.mapper3.ProfileMapper
import app.mapping2.MatchInfoMapper
import app.mapping2.TagMapper
import base.BaseDataMapper
import comments.entity.CommentEntity
import content.PublicationStatus
import feedback.ReactionType

class PhotoDataMapper(
    private val photoMapper: MatchInfoMapper,
    private val tagsMapper: TagMapper,
    private val userMapper: ProfileMapper
) : BaseDataMapper<BlogPostFragment, BlogEntity>() {
    override fun mapEntity(entity: BlogPostFragment?): BlogEntity? {

        // A null fragment gives null. Otherwise every required field must be present.
        return entity?.let {
            val tags = ArrayList<TagEntity>()
            tags.addAll(tagsMapper.mapAll(it.tags))
            BlogEntity(
                id = it.id,
                title = it.title,
                publicationTime = it.publicationTime.toString().toLong(),
                captionBlockEntity = ArrayList<BlockBodyEntity>(),
                announceEntity = ArrayList<BlockBodyEntity>(),
                user = userMapper.mapNonNull(entity.author.profile.user),
                photo = photoMapper.map(entity.photo),
                tagEntityList = tags,
                commentEntity = TopCommentListEntity(ArrayList<CommentEntity>()),
                commentsCount = entity.commentsCount.toString().toInt(),
                likesCount = entity.likesCount,
                userReaction = try {
                    // A null or unknown reaction name makes valueOf throw, and the catch falls
                    // back to NONE.
                    ReactionType.valueOf(entity.userReaction.value ?: "")
                } catch (e: Throwable) {
                    ReactionType.NONE
                },
                url = entity.url,
                status = try {
                    // A null or unknown status becomes UNPUBLISHED.
                    PublicationStatus.valueOf(entity.status.value ?: "")
                } catch (e: Throwable) {
                    PublicationStatus.UNPUBLISHED
                }
            )
        }
    }
}
