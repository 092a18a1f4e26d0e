package reactions

import analytics.AnalyticsEvent
import android.content.Context
import android.widget.Toast
import feedback.ActionType
import feedback.ReactionType
import org.x90live.fcbarcelona2018.R
import reaction2.ReactModel
import toast.AppToast

/**
 * The analytics event of a reaction on [target] ("comment" or "content"): like or dislike, then set, undo
 * (DELETE) or reverse, with the reacted object's id.
 */
fun reactionEvent(typeAction: ActionType, react: ReactModel, target: String): Map<String, Any> =
    AnalyticsEvent.REACTION_EVENT_BUILDER.buildFourArgs(
        if (react.reactionType == ReactionType.DISLIKE) "dislike" else "like",
        target,
        when (typeAction) {
            ActionType.RATE -> AnalyticsEvent.ANALYTICS_EVENT_SET
            ActionType.DELETE -> AnalyticsEvent.ANALYTICS_EVENT_UNDO
            ActionType.REVERSE -> AnalyticsEvent.ANALYTICS_EVENT_REVERSE
        },
        react.objectID
    )

/** Tells the user that the [type] reaction did not reach the server. */
fun showReactionError(type: ReactionType, context: Context, e: Throwable?) {
    AppToast.makeText(context, context.getString(R.string.error_common), Toast.LENGTH_SHORT).show()
}
