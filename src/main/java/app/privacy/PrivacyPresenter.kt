/*
 * Drives the privacy screen and the related prompts on the main screen. It asks the privacy
 * acceptance source whether the main terms still need accepting and records acceptance. It also
 * counts unwatched recent events from the user repository, and checks or marks the ads GDPR
 * consent request. Each operation runs as an Rx chain wrapped in addJob from JobOwner, with
 * results going to PrivacyView or MainView and errors only logged.
 */
package app.privacy

import ads3.AdsConsent
import app.navigation.JobOwner
import io.reactivex.disposables.CompositeDisposable
import etalon.sports.ru.extension.applyCompletableSchedulers
import etalon.sports.ru.extension.applySingleSchedulers
import etalon.sports.ru.extension.logError
import app.feed.action.UserRecentEventEntity
import repository.UserRepository
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyView

class PrivacyPresenter(
    private val userAuthorizedRepository: UserRepository,
    private val view: PrivacyView,
    private val privacyAndTermsInteractor: PrivacyAcceptanceSource,
    private val adsGdprInteractor: AdsConsent,
    private val mainView: MainView
) : JobOwner {

    /**
     * Set when the acceptance chain is subscribed and reset on error, so a failed acceptance lets
     * loadInitialData run again, while a successful one leaves it true.
     */
    private var loaded = false
    /**
     * Held for the JobOwner contract; nothing in this class disposes of it.
     */
    override val subscriptions: CompositeDisposable = CompositeDisposable()

    fun loadInitialData() {
        if (loaded) return

        addJob {
            privacyAndTermsInteractor
                .acceptMainPrivacyAction().applyCompletableSchedulers()
                .doOnSubscribe { loaded = true }
                .doOnError { loaded = false }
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
                            // A false result means the terms need no acceptance, so the privacy
                            // screen closes at once instead of showing the dialog.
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
        addJob {
            userAuthorizedRepository.getUserTeams().applySingleSchedulers()
                .subscribe(
                    { events ->
                        if (events.isNotEmpty()) {
                            // Counts only UserRecentEventEntity items not yet watched; other
                            // element types are ignored, and an empty list skips counting.
                            val unseenEvents = countUnseenEvents(events)
                            // Example: three UserRecentEventEntity items, one with a null
                            // watchedAt, give a count of 1, which is shown; a count of 0 leaves
                            // the view untouched.
                            if (unseenEvents > 0) {
                                mainView.showNewEventsCount(unseenEvents)
                            }
                        }
                    },
                    { it.logError() }
                )
        }
    }

    /**
     * Filtering and then taking the size gives the count; for five items of which two match, it
     * returns 2.
     */
    private fun countUnseenEvents(events: List<Any>) =
        events.filter { it is UserRecentEventEntity && it.watchedAt == null }.size

    fun checkAdsGdpr() {
        addJob {
            // A false result shows the GDPR consent dialog, and true does nothing.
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
            // Success is ignored and no view is updated; only errors are logged.
            adsGdprInteractor.markRequested().applyCompletableSchedulers()
                .subscribe(
                    {},
                    { it.logError() }
                )
        }
    }
}
