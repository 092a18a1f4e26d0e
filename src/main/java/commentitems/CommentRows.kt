package commentitems

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

/** A comment row whose comment was deleted; [id] is the deleted comment's id. */
data class DeletedComment(val id: String = "")

/** The header above a comment's replies: the parent ([parent], or a DeletedComment) and its reply count. */
data class CommentRepliesHeader(val parent: Any, val count: Int)

/** The row after a comment's replies, for [user] to reply to [parent] (a comment or a DeletedComment). */
data class CommentReplyFooter(val user: UserAuthorizedModel?, val parent: Any)
