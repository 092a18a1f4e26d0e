package app.notifications.model

// The recent notifications' reply row under the names its holder binds: the event the profile's
// list builds (feeditems) and the event every row reports its opening with.

typealias CommentListItem = etalon.sports.ru.user.ui.domain.model.UserNotification

/** Someone replied to the user's comment. */
typealias CommentItem = feeditems.ReplyCommentFeedItem
