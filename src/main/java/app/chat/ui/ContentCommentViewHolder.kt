package app.chat.ui

/** The user's comments row (CommentDelegate's name for it). */
typealias ContentCommentViewHolder = CommentViewHolder3
