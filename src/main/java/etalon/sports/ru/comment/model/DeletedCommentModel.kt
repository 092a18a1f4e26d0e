package etalon.sports.ru.comment.model

/** The row a deleted comment leaves in a list, under its id: the comment screens' name for Comment. */
typealias DeletedCommentModel = app.comment2.Comment
