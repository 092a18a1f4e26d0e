package app.model2

import app.news3.NewsContent
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * A news item as the feeds and the article screen show it. The rating is its likes count; a
 * disclaimer post (no title, empty body) does not open.
 */
data class Item(
    override val id: String,
    override val title: String,
    val description: List<ContentElement>,
    val created: Long,
    val source: String,
    override val photo: PhotoModel?,
    val authorId: String,
    val authorModel: UserModel?,
    val tags: List<Tag>,
    val body: List<ContentElement>,
    override val comments: MutableList<CommentModel>,
    val commentsCount: Int,
    var likesCount: Int,
    val link: String?,
    val advertisement: Boolean,
    val advertisementLink: String,
    val isEditorial: Boolean,
    val isUgc: Boolean,
    val ugcType: String?,
    override var reaction: ReactionType,
    val isDisclaimerPost: Boolean,
) : NewsContent {
    override val url: String get() = advertisementLink
    override var rating: Int
        get() = likesCount
        set(value) { likesCount = value }
    override val structuredDescription: List<ContentElement> get() = description
    override val commentCount: Int get() = commentsCount
    override val isLocked: Boolean get() = isDisclaimerPost
}
