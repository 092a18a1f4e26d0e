package app.comment

/** The comment a list row's copy action hands on (see clipboard.CopyableContent). */
typealias CommentCopyModel = clipboard.CopyableContent
