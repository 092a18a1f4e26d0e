package app.feed.items

// The recent notifications' rows under the names their delegates know them by: the events the
// profile's list builds (feeditems) and the event every row reports its opening with.

typealias NotificationModel = etalon.sports.ru.user.ui.domain.model.UserNotification

/** Someone liked the user's blog post. */
typealias BlogPostItem = feeditems.LikeBlogPostFeedItem

/** Someone liked the user's comment. */
typealias LikeCommentNotificationItem = feeditems.LikeCommentFeedItem

/** Someone liked the user's chat message. */
typealias ChatSummaryItem = feeditems.LikeChatFeedItem

/** The header that splits the list into new and older events. */
typealias InfoBannerItem = feeditems.SectionHeaderItem

/** Someone replied to the user's chat message. */
typealias ReactionItem = feeditems.ReplyChatFeedItem

/** A comment under something the user follows. */
typealias CommentMessageItem = feeditems.CommentFeedItem
