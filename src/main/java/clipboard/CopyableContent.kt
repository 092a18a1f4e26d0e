package clipboard

/** What a row's copy action hands on: a comment, whose text is copied. */
typealias CopyableContent = app.comment2.CommentModel2
