package comments2

import app.chat.ui.parentId
import app.chat.ui.parentType
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel

// The item a comment was left under, as the comments list opens it.

val CommentModel.postId: String get() = parentId
val CommentModel.postType: ObjectType get() = parentType
