/*
 * Presents notification settings: each setter writes one option through the interactor and then
 * calls refresh, which pushes the settings to the server on the io scheduler. If that push fails
 * with an internet failure, a second stream from prepareNotifications is started and its
 * disposable is kept in subscriptions, while the error itself still goes to logError. Getters read
 * straight from the interactor, and selectType tells the view about a type only when the
 * eligibility check approves it.
 */
package app.notification

import app.notification2.FeedType
import comments.CommentShortInfoFragment
import errors.isInternetFailure
import etalon.sports.ru.extension.handleError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(private val interactor: NotificationSettings, private val view: NotificationTypeHandler) : NotificationScreen {
    override val subscriptions = CompositeDisposable()

    private var enabled = true

    /**
     * Starts from the interactor's token state and is later overwritten by setLoadingVisible.
     */
    private var active = interactor.isTokenRefreshed()

    override fun setSystemNotificationEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Writes the three options directly instead of through this class's setters, so a single
        // refresh follows rather than three.
        with(interactor) {
            setGoals(enabled)
            setKickoff(enabled)
            setCards(enabled)
        }
        refresh()
    }

    override fun selectType(type: FeedType) {
        addJob {
            interactor.checkNotificationEligibility(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        if (pair.first)
                            // pair.first is the approval flag and pair.second is the type passed
                            // on; a false flag drops the result without any call to the view.
                            view.onTypeSelected(pair.second)
                    }, ::logError
                )
        }
    }

    override fun setBreakingNews(enabled: Boolean) {
        interactor.setBreakingNews(enabled)
        refresh()
    }

    override fun setSelectedPage(page: Int) {
        interactor.setAnnouncement(page)
        refresh()
    }

    override fun setChatNotification(enabled: Boolean) {
        interactor.setChatNotification(enabled)
        refresh()
    }

    override fun setNightMode(enabled: Boolean) {
        interactor.setNightMode(enabled)
        refresh()
    }

    override fun setToken(token: String) {
        interactor.setToken(token)
        refresh()
    }

    override fun setGoals(enabled: Boolean) {
        interactor.setGoals(enabled)
        refresh()
    }

    override fun setCards(enabled: Boolean) {
        interactor.setCards(enabled)
        refresh()
    }

    override fun setKickoff(enabled: Boolean) {
        interactor.setKickoff(enabled)
        refresh()
    }

    override fun setResults(enabled: Boolean) {
        interactor.setResults(enabled)
        refresh()
    }

    override fun getSelectedPage(): Int {
        return interactor.getAnnouncement()
    }

    override fun isChatNotification(): Boolean {
        return interactor.isChatNotification()
    }

    override fun isNightMode(): Boolean {
        return interactor.isNightMode()
    }

    override fun isBreakingNews(): Boolean = interactor.isBreakingNews()

    override fun isGoals(): Boolean = interactor.isGoals()

    override fun isCards(): Boolean = interactor.isCards()

    override fun isKickoff(): Boolean = interactor.isKickoff()

    override fun isResults(): Boolean = interactor.isResults()

    override fun setLoadingVisible(value: Boolean) {
        active = value
    }

    override fun refresh() {
        addJob {
            interactor.sendNotificationSettings()
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    if (error.isInternetFailure) {
                        // doOnError runs before the error reaches the subscriber, so the extra
                        // subscription starts and logError is still called.
                        subscriptions.add(subscribe())
                    }
                }
                .subscribe({ gson ->
                }, ::logError)
        }
    }

    override fun getPageCount(): Int {
        // Maps announcement page 2, 3 or 4 to its matching option; any other value, such as 0 or
        // 5, yields defaultOption.
        return when (getSelectedPage()) {
            2 -> CommentShortInfoFragment.optionTwo
            3 -> CommentShortInfoFragment.optionThree
            4 -> CommentShortInfoFragment.optionFour
            else -> CommentShortInfoFragment.defaultOption
        }
    }

    private fun subscribe(): Disposable {
        return interactor.prepareNotifications()
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, ::logError)
    }

    companion object {
        /**
         * Every stream error in this presenter ends up in handleError.
         */
        private fun logError(throwable: Throwable) = throwable.handleError()

    }
}
