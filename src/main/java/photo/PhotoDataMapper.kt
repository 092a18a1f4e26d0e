/*
 * Maps a blog post fragment into a blog entity, combining tags, author and photo from the injected
 * mappers with counts and enum fields read from the fragment. Body, description and top-level
 * comments start as empty lists. A reaction or status that is missing or unknown falls back to
 * NONE or UNPUBLISHED instead of failing.
 */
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

        return entity?.let {
            val tags = ArrayList<TagEntity>()
            // Tags are copied into a mutable ArrayList; any tag that maps to null is dropped by
            // mapAll.
            tags.addAll(tagsMapper.mapAll(it.tags))
            // publicationTime and commentsCount are parsed from their text form, so a non-numeric
            // value throws NumberFormatException; the author uses mapNonNull and throws if it maps
            // to null.
            BlogEntity(
                id = it.id,
                title = it.title,
                publicationTime = it.publicationTime.toString().toLong(),
                structuredBody = ArrayList<BlockBodyEntity>(),
                structuredDescription = ArrayList<BlockBodyEntity>(),
                author = userMapper.mapNonNull(entity.author.fragments.userFragment),
                photo = photoMapper.map(entity.photo),
                tags = tags,
                topLevelCommentList = TopCommentListEntity(ArrayList<CommentEntity>()),
                commentsCount = entity.commentsCount.toString().toInt(),
                likesCount = entity.likesCount,
                userReaction = try {
                    // A null raw value or a name that isn't a ReactionType constant makes valueOf
                    // throw, and the catch turns that into NONE.
                    ReactionType.valueOf(entity.userReaction.rawValue ?: "")
                } catch (e: Throwable) {
                    ReactionType.NONE
                },
                url = entity.url,
                status = try {
                    // Same fallback as the reaction: any failure to parse the status gives
                    // UNPUBLISHED.
                    PublicationStatus.valueOf(entity.status.rawValue ?: "")
                } catch (e: Throwable) {
                    PublicationStatus.UNPUBLISHED
                }
            )
        }
    }
}
