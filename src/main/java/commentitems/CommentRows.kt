package commentitems

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

/** A comment row whose comment was deleted: a comment with only its id (drawn as a separator). */
typealias DeletedComment = app.comment2.Comment

/** The header above a comment's replies: the parent ([parent], or a DeletedComment) and its reply count. */
data class CommentRepliesHeader(val parent: Any, val count: Int)

/** The row after a comment's replies, for [user] to reply to [parent] (a comment or a DeletedComment). */
data class CommentReplyFooter(val user: UserAuthorizedModel?, val parent: Any)
