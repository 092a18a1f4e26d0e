package app.feed2

import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import vote.event.VotePollEvent
import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Actions the feed screen asks of its presenter, which keeps its work in [getSubscriptions].
 */
interface FeedPresenterContract {
    fun getSubscriptions(): CompositeDisposable

    /** Drops the screen's work; the presenter also lets go of its view. */
    fun clearCache() {
        clearJobs()
    }

    fun clearJobs() {
        getSubscriptions().clear()
    }

    fun runJob(job: () -> Disposable) {
        getSubscriptions().add(job())
    }

    /** A server error of the call is shown on [view]; other errors go on to the subscriber. */
    fun <T> Single<T>.withErrorHandler(view: DataView?): Single<T> = doOnError { error ->
        if (error is ServerErrorException) view?.showServerError(error)
    }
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
