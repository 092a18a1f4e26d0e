package notifications

// The recent notifications' like rows under the names their holders bind: the events the
// profile's list builds (feeditems) and the event every row reports its opening with.

typealias NotificationItem = etalon.sports.ru.user.ui.domain.model.UserNotification

/** Someone liked the user's blog post. */
typealias TextElement = feeditems.LikeBlogPostFeedItem

/** Someone liked the user's chat message. */
typealias ChatLikeNotification = feeditems.LikeChatFeedItem
