package feed

// The recent notifications' chat reply row under the names its holder binds: the event the
// profile's list builds (feeditems) and the event every row reports its opening with.

typealias FeedItem = etalon.sports.ru.user.ui.domain.model.UserNotification

/** Someone replied to the user's chat message. */
typealias ChatFeedItem = feeditems.ReplyChatFeedItem
