/*
 * Loads a mixed list of recent events and bonus pages from ProfileInteractor and drives the
 * RecentEventsView's loading, empty and error states. The first BonusPage in a loaded list is kept
 * in currentPage, and every bonus method acts on it, so they do nothing until a non-empty load
 * containing a BonusPage has succeeded. Each Rx chain is registered through addJob into the one
 * CompositeDisposable exposed as subscriptions. The one-line methods at the end only forward to
 * the longer ones.
 */
package app.notifications.ui

import app.navigation.JobOwner
import app.profile.ProfileInteractor
import bd.BonusPage
import etalon.sports.ru.extension.applyIoSchedulers
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

internal class RecentEventsPresenter(
    private val userAuthorizedInteractor: ProfileInteractor,
    private val view: RecentEventsView
    ) : JobOwner {

    /**
     * Collects every subscription started through addJob; subscriptions returns this same instance
     * on each read.
     */
    private val state: CompositeDisposable = CompositeDisposable()
    /**
     * Null until a load yields a BonusPage; a non-empty load without one resets it to null, while
     * an empty load leaves it unchanged.
     */
    private var currentPage: BonusPage? = null

    override val subscriptions: CompositeDisposable get() = state

    fun selectPosition(it: Int) {
        currentPage?.let { currentPage ->
            val currentItem = currentPage.bonuses[currentPage.currentPosition - 1]
            view.hideItem(currentItem)
            // Positions past the page's last one are clamped to it
            val currentPosition = if (it > currentPage.currentPosition) {
                currentPage.currentPosition
            } else {
                it
            }
            // For example, a request for 7 with currentPosition 5 becomes 5.
            val newPage = userAuthorizedInteractor.updateBonuses(currentPage, currentPosition, currentPage.currentPosition)
            view.showPage(newPage, currentPosition)
        }
    }

    fun updateCurrentItem(isScrolling: Boolean) {
        // Details are only reported once the flag is false.
        if (isScrolling) {
            return
        }
        currentPage?.let { currentPage ->
            val currentItem = currentPage.bonuses[currentPage.currentPosition - 1]
            view.showItemDetails(currentItem)
        }
    }

    fun highlightCurrentItem() {
        currentPage?.let {
            val currentItem = it.bonuses[it.currentPosition - 1]
            view.showItemSelected(currentItem)
        }
    }

    fun loadEventDetails(eventId: String) {
        addJob {
            // Only failures are handled, through handleError; a successful result is ignored.
            userAuthorizedInteractor.dismissEvent(eventId)
                    .applyIoSchedulers()
                    .subscribeBy(onError = { error -> handleError(error) })
        }
    }

    fun loadRecentEvents() {
        addJob {
            userAuthorizedInteractor.bonusAndEvents
                    .applySchedulers()
                    .doOnSubscribe {
                        view.showError(false)
                        view.setEmptyVisible(false)
                        view.setLoading(true)
                    }
                    .doFinally {
                        view.setLoading(false)
                    }
                    .doOnError { error -> handleError(error) }
                    .subscribe({ recentEventList ->
                        if (recentEventList.isNotEmpty()) {
                            currentPage = recentEventList.filterIsInstance(BonusPage::class.java).firstOrNull()
                            view.showRecentEvents(recentEventList)
                        } else {
                            view.setEmptyVisible(true)
                        }
                    }, {
                        view.showError(true, it)
                    })
        }
    }

    fun load() = loadRecentEvents()

    /** Marks the events up to [lastId] as watched. */
    fun markAsRead(lastId: String) = loadEventDetails(lastId)

    /** The bonus strip scrolled; its day's details are reported unless [detailsShown] already. */
    fun onBonusesScrolled(detailsShown: Boolean) = updateCurrentItem(detailsShown)

    fun onBonusesShown() = highlightCurrentItem()

    /** A day of the bonus strip was tapped: the bonus dialog opens on that [day]. */
    fun onDailyPrizeClick(day: Int) = selectPosition(day)
}
