package etalon.sports.ru.comment.model

/** A comment or a reply, as the comment screens take either: the model both comment models implement. */
typealias BaseCommentModel = app.comment2.CommentModel2
