package app.notifications

// The recent notifications' comment row under the names its holder binds: the event the
// profile's list builds (feeditems) and the event every row reports its opening with.

typealias ItemBase = etalon.sports.ru.user.ui.domain.model.UserNotification

/** A comment under something the user follows. */
typealias CommentItem = feeditems.CommentFeedItem
