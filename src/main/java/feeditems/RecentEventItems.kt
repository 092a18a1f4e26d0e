/*
 * Row models for the recent notifications list: a section header holding a SectionTitles value,
 * and six event rows that implement UserNotification, so each row exposes its id and createdAt
 * through that one interface. Rows about comments carry a CommentModel, chat rows a
 * ChatMessageItem and the blog-post like a BlogModel; every like row also carries a UserModel.
 */
package feeditems

import app.model2.BlogModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserModel
import etalon.sports.ru.user.ui.domain.model.UserNotification
import titles.SectionTitles

/**
 * The rows of the recent notifications list, one per kind of event the user received. Each keeps
 * the event's id and creation time (seconds).
 */
data class SectionHeaderItem(val title: SectionTitles)

data class CommentFeedItem(override val id: String, override val createdAt: Long, val comment: CommentModel) : UserNotification

/**
 * Like LikeCommentFeedItem, a comment reply adds an ObjectType next to its comment.
 */
data class ReplyCommentFeedItem(override val id: String, override val createdAt: Long, val objectType: ObjectType, val comment: CommentModel) : UserNotification

data class ReplyChatFeedItem(override val id: String, override val createdAt: Long, val message: ChatMessageItem) : UserNotification

data class LikeCommentFeedItem(override val id: String, override val createdAt: Long, val objectType: ObjectType, val comment: CommentModel, val user: UserModel) : UserNotification

data class LikeChatFeedItem(override val id: String, override val createdAt: Long, val message: ChatMessageItem, val user: UserModel) : UserNotification

data class LikeBlogPostFeedItem(override val id: String, override val createdAt: Long, val blogPost: BlogModel, val user: UserModel) : UserNotification
