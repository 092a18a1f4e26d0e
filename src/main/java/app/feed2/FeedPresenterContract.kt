package app.feed2

import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import vote.event.VotePollEvent
import app.navigation.JobOwner

/**
 * Actions the feed screen asks of its presenter, which runs work as a JobOwner.
 */
interface FeedPresenterContract : JobOwner {
    fun handleEvent(event: VotePollEvent)

    fun loadRateAppInfo()

    fun loadFeed()

    fun refreshFeed()

    fun loadInitialFeed()

    fun sendFeedback(feedbackText: String)

    fun rateAppNo()

    /**
     * A null objectId means create rather than edit.
     */
    fun openEditor(objectId: String?)

    fun showRateApp()

    /**
     * Both paging checks are answered by the interactor, not by the presenter.
     */
    fun isAllFeedLoaded(): Boolean

    fun deleteObject(objectId: String)

    fun canLoadMore(): Boolean

    fun sendReaction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        position: Int
    )

    fun refreshFeedPoll(objectId: String, pollId: String, optionId: String)
}
