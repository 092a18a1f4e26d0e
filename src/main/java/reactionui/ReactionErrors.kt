package reactionui

import android.content.Context
import feedback.ActionType
import feedback.ReactionType
import reaction2.ReactModel
import reactions.showReactionError

// The article screens' names for the reaction analytics and error messages (see reactions).

fun reactionEvent(typeAction: ActionType, react: ReactModel, target: String): Map<String, Any> =
    reactions.reactionEvent(typeAction, react, target)

/** A comment's like or dislike failed. */
fun showCommentReactionError(context: Context, type: ReactionType, host: Any?, error: Throwable?) =
    showReactionError(type, context, error)

/** An article's or post's like or dislike failed. */
fun showContentReactionError(context: Context, type: ReactionType, host: Any?, error: Throwable?) =
    showReactionError(type, context, error)
