package analytics

import feedback.ActionType
import feedback.ReactionType
import reaction2.ReactModel
import reactions.reactionEvent

/** Analytics events of a feed reaction: the sent reaction, or the attempt that failed. */
object ReactionMapper {

    fun mapReaction(typeAction: ActionType, react: ReactModel, target: String): Map<String, Any> =
        reactionEvent(typeAction, react, target)

    fun mapReactionError(reaction: ReactionType?, error: Throwable): Map<String, Any> =
        AnalyticsEvent.REACTION_EVENT_BUILDER.buildFourArgs(
            if (reaction == ReactionType.DISLIKE) "dislike" else "like",
            "content",
            AnalyticsEvent.ANALYTICS_EVENT_TRY,
            error.message ?: error.javaClass.simpleName
        )
}
