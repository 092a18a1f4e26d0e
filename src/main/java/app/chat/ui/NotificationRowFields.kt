package app.chat.ui

import app.model2.BlogModel
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ParentChatItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserModel
import feeditems.LikeBlogPostFeedItem
import feeditems.LikeChatFeedItem
import feeditems.LikeCommentFeedItem
import feeditems.ReplyChatFeedItem
import feeditems.SectionHeaderItem
import org.x90live.fcbarcelona2018.R
import titles.SectionTitles

// The recent notifications' events under the names their rows read them by: who liked, what was
// liked, and the header's text.

val LikeBlogPostFeedItem.userLike: UserModel get() = user
val LikeBlogPostFeedItem.post: BlogModel get() = blogPost
val LikeCommentFeedItem.userLike: UserModel get() = user
val LikeChatFeedItem.userLike: UserModel get() = user
val LikeChatFeedItem.chatMessage: ChatMessageItem get() = message

val ReplyChatFeedItem.item: ChatMessageItem get() = message

/** The chat the message was written in, which the reply row names. */
val ChatMessageItem.content: String? get() = chatTitle
val ChatMessageItem.createdAt: Long get() = time
val ChatMessageItem.answersCount: Int get() = repliesCount
val ParentChatItem.author: UserModel get() = user

/** The user a row's avatar and name open. */
val UserModel.profileId: String get() = id

/** The user's badge stands in for a missing avatar. */
val UserModel.avatarStyle: Int get() = badge

val CommentModel.createdAt: Long get() = time

/** The item the comment was left under, which a complaint about it names. */
val CommentModel.objectId: String get() = newsId
val ParentObject.type: ObjectType get() = objectClass

/** The header's text, as a string resource. */
val SectionHeaderItem.label: Int
    get() = when (title) {
        SectionTitles.RECENT_HEADER -> R.string.notifications_recent_header
        SectionTitles.OLDER_HEADER -> R.string.notifications_older_header
    }
