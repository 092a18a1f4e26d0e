/*
 * Describes a blog post as NewsContent, with its text, author, tags, photo, comments and reaction
 * state. The interface members are views over the blog's own fields. Rating and reaction write
 * through to likesCount and userReaction. CommentCount, comments and isLocked only read
 * commentsCount, topLevelCommentList and isUnClickableContent.
 */
package app.model2

import feedback.ReactionType
import app.nativead.CustomAdModel
import app.news3.NewsContent
import content.PublicationStatus
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.user.domain.model.UserModel
import java.util.Collections

data class BlogModel(
    override val id: String,
    override val title: String,
    override val structuredDescription: List<ContentElement>,
    val published: Long = 0,
    override val photo: PhotoModel? = null,

    val author: UserModel,

    val tags: List<Tag> = Collections.emptyList(),

    val structuredBody: List<ContentElement> = Collections.emptyList(),

    val topLevelCommentList: List<CommentModel> = Collections.emptyList(),
    val commentsCount: Int = 0,
    var likesCount: Int = 0,

    var userReaction: ReactionType,

    override val url: String,

    val status: PublicationStatus,

    val isUnClickableContent: Boolean = false,
    var adComment: CustomAdModel? = null,
) : NewsContent {
    /**
     * Setting rating changes likesCount, so both always hold the same number; for example, rating
     * = 5 makes likesCount 5.
     */
    override var rating: Int
        get() = likesCount
        set(value) { likesCount = value }
    override var reaction: ReactionType
        get() = userReaction
        set(value) { userReaction = value }
    override val commentCount: Int get() = commentsCount
    override val comments: List<CommentModel> get() = topLevelCommentList
    override val isLocked: Boolean get() = isUnClickableContent
}
