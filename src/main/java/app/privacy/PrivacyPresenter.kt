package app.privacy

import ads3.AdsConsent
import app.navigation.JobOwner
import io.reactivex.disposables.CompositeDisposable
import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.logError
import app.feed.action.UserRecentEventEntity
// [held out until it compiles] import repository.UserRepository
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyView

class PrivacyPresenter(
    // [held out until it compiles] private val userAuthorizedRepository: UserRepository,
    private val view: PrivacyView,
    private val privacyAndTermsInteractor: PrivacyAcceptanceSource,
    private val adsGdprInteractor: AdsConsent,
    private val mainView: MainView
) : JobOwner {

    /**
     * Set on subscribe, so repeated calls return early even while acceptance is still pending.
     */
    private var loaded = false
    override val subscriptions: CompositeDisposable = CompositeDisposable()

    fun loadInitialData() {
        if (loaded) return

        addJob {
            privacyAndTermsInteractor
                .acceptMainPrivacyAction().applyCompletableSchedulers()
                .doOnSubscribe { loaded = true }
                .doFinally { loaded = true }
                .subscribe(
                    { view.closePrivacyScreen() },
                    { it.logError() }
                )
        }
    }

    fun checkPrivacyAndTerms() {
        addJob {
            privacyAndTermsInteractor
                .mainPrivacyNotAcceptedFlow().applySingleSchedulers()
                .subscribe(
                    { mustShow ->
                        if (!mustShow) {
                            // A false result means no dialog is needed, so the screen closes; true
                            // shows the privacy dialog instead.
                            view.closePrivacyScreen()
                        } else {
                            view.showPrivacyDialog()
                        }
                    },
                    { it.logError() }
                )
        }
    }

    fun loadRecentEvents() {
        // [held out until it compiles] addJob {
        // [held out until it compiles]     userAuthorizedRepository.getUserTeams().applySingleSchedulers()
        // [held out until it compiles]         .subscribe(
        // [held out until it compiles]             { events ->
        // [held out until it compiles]                 if (events.isNotEmpty()) {
        // [held out until it compiles]                     // Counts only UserRecentEventEntity items not yet watched; other
        // [held out until it compiles]                     // element types are ignored, and an empty list skips counting.
        // [held out until it compiles]                     val unseenEvents = countUnseenEvents(events)
        // [held out until it compiles]                     // Zero unseen events leaves the view untouched rather than showing a
        // [held out until it compiles]                     // zero count.
        // [held out until it compiles]                     if (unseenEvents > 0) {
        // [held out until it compiles]                         mainView.showNewEventsCount(unseenEvents)
        // [held out until it compiles]                     }
        // [held out until it compiles]                 }
        // [held out until it compiles]             },
        // [held out until it compiles]             { it.logError() }
        // [held out until it compiles]         )
        // [held out until it compiles] }
    }

    private fun countUnseenEvents(events: List<Any>) =
        events.filter { it is UserRecentEventEntity && it.watchedAt == null }.size

    fun checkAdsGdpr() {
        addJob {
            // The consent dialog appears only when the request was not sent; errors are just
            // logged.
            adsGdprInteractor.fetchRequested().applySingleSchedulers()
                .subscribe(
                    { sent ->
                        if (!sent) mainView.showGdprConsentDialog()
                    },
                    { it.logError() }
                )
        }
    }

    fun acceptAdsGdpr() {
        addJob {
            // Success needs no view update; failures are only logged.
            adsGdprInteractor.markRequested().applyCompletableSchedulers()
                .subscribe(
                    {},
                    { it.logError() }
                )
        }
    }
}
