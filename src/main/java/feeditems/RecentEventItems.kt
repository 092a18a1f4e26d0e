package feeditems

import app.model2.BlogModel
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserModel
import titles.SectionTitles

/**
 * The rows of the recent notifications list, one per kind of event the user received. Each keeps
 * the event's id and creation time (seconds).
 */
data class SectionHeaderItem(val title: SectionTitles)

data class CommentFeedItem(val id: String, val createdAt: Long, val comment: CommentModel)

data class ReplyCommentFeedItem(val id: String, val createdAt: Long, val objectType: ObjectType, val comment: CommentModel)

data class ReplyChatFeedItem(val id: String, val createdAt: Long, val message: ChatMessageItem)

data class LikeCommentFeedItem(val id: String, val createdAt: Long, val objectType: ObjectType, val comment: CommentModel, val user: UserModel)

data class LikeChatFeedItem(val id: String, val createdAt: Long, val message: ChatMessageItem, val user: UserModel)

data class LikeBlogPostFeedItem(val id: String, val createdAt: Long, val blogPost: BlogModel, val user: UserModel)
