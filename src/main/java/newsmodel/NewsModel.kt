package newsmodel

import app.model2.Item
import app.news2.NewsTagModel
import app.nativead.CustomAdModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType
import news.feed.extraText
import news.feed.hasExtraLabel

/**
 * A news item as the article screen lays it out: the mapped Item, with its lead and body as
 * content rows followed by its tags, and the ads the screen puts on it once they arrive.
 */
class NewsModel(val item: Item) {
    val id: String get() = item.id
    val title: String get() = item.title
    val photo: String? get() = item.photo?.url
    val publishedAt: Long get() = item.created
    val sourceTitle: String? get() = item.source
    val hasSource: Boolean get() = item.source.isNotEmpty()
    val isHot: Boolean get() = item.isEditorial
    val isExclusive: Boolean get() = item.hasExtraLabel()
    val labelText: String? get() = item.extraText()
    val rating: Int get() = item.rating
    val url: String get() = item.link ?: item.url
    val userReaction: ReactionType get() = item.reaction
    val commentsCount: Int get() = item.commentsCount
    val author: UserModel? get() = item.authorModel
    val comments: List<CommentModel> get() = item.comments

    /** Blocks shown above the body; the lead goes with the body, so there are none. */
    val topBlocks: List<Any> = emptyList()

    val content: List<Any> = buildList {
        addAll(item.description)
        addAll(item.body)
        if (item.tags.isNotEmpty()) add(NewsTagModel(item.tags))
    }

    /** The item carries no related links. */
    val relatedLinks: List<Any> = emptyList()

    var contentAd: CustomAdModel? = null
    var commentsAd: CustomAdModel? = null
}
