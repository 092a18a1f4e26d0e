package app.comments.adapter

import app.comment2.CommentModel2
import etalon.sports.ru.comment.model.CommentModel
import feedback.ReactionType

// The article adapter's names for the fields of a comment row.

internal val CommentModel2.id: String get() = getId()

internal var CommentModel2.text: String
    get() = getText()
    set(value) = setText(value)

internal var CommentModel2.rating: Int
    get() = getRating()
    set(value) = setRating(value)

/** The reader's reaction; only a loaded comment knows it, other rows read as none. */
internal var CommentModel2.userReaction: ReactionType
    get() = (this as? CommentModel)?.userReaction ?: ReactionType.NONE
    set(value) = setUserReaction(value)

internal var CommentModel2.expanded: Boolean
    get() = (this as? CommentModel)?.isExpanded ?: false
    set(value) = setExpanded(value)

/** A deleted comment is not shown as a comment. */
internal val CommentModel.isHidden: Boolean get() = isDeleted
