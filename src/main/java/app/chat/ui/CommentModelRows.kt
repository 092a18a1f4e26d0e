package app.chat.ui

import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.comment.model.CommentModel
import feedback.ReactionType

// A comment's fields under the names the user's comments rows read them by: the item it was left
// under (the parent object, else the news or chat the comment belongs to), its date and rating.

val CommentModel.parent: ParentObject? get() = parentObject
val CommentModel.parentId: String get() = parentObject?.id ?: newsId
val CommentModel.parentType: ObjectType get() = parentObject?.objectClass ?: objectType
val CommentModel.date: Long get() = time
val CommentModel.reaction: ReactionType get() = userReaction
val CommentModel.reactionCount: Int get() = likesCount
/** The author carries a status (a ban) that the row marks. */
val CommentModel.hasStatus: Boolean get() = user.banned != null
