package app.notification

import app.notification2.FeedType
import comments.CommentShortInfoFragment
import errors.isInternetFailure
import etalon.sports.ru.extension.handleError

/**
 * Forwards each setting change to the interactor, then pushes the full settings with refresh().
 * The only exception is the system toggle, which writes three settings and refreshes once.
 */
class SettingsPresenter(private val interactor: NotificationSettings, private val view: NotificationTypeHandler) : NotificationScreen {
    override val subscriptions = iq.a_2()

    private var enabled = true

    /**
     * Starts from the interactor's token-refresh state. setLoadingVisible overwrites it later.
     */
    private var active = interactor.isTokenRefreshed

    override fun setSystemNotificationEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Calls the interactor directly, not this presenter's setters, so the three writes cause
        // one refresh instead of three.
        with(interactor) {
            setGoals(enabled)
            setKickoff(enabled)
            setCards(enabled)
        }
        refresh()
    }

    override fun selectType(type: FeedType) {
        addJob {
            // The view is told about the type only when the eligibility check returns true in the
            // pair's first value. Errors go to logError only.
            interactor.checkNotificationEligibility(type)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .x(
                    { pair ->
                        if (pair.first)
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
        return interactor.announcement
    }

    override fun isChatNotification(): Boolean {
        return interactor.isChatNotification
    }

    override fun isNightMode(): Boolean {
        return interactor.isNightMode
    }

    override val isBreakingNews: Boolean
        get() = interactor.isBreakingNews

    override val isGoals: Boolean
        get() = interactor.isGoals

    override val isCards: Boolean
        get() = interactor.isCards

    override val isKickoff: Boolean
        get() = interactor.isKickoff

    override val isResults: Boolean
        get() = interactor.isResults

    override fun setLoadingVisible(value: Boolean) {
        active = value
    }

    /**
     * Sends the whole settings set. The success result is ignored.
     */
    override fun refresh() {
        addJob {
            interactor.sendNotificationSettings()
                .z(dr.a_2.b())
                .g { error ->
                    if (error.isInternetFailure) {
                        subscribe()
                    }
                }
                .x({ gson ->
                }, ::logError)
        }
    }

    override fun getPageCount(): Int {
        // Only stored pages 2, 3 and 4 have their own option. Any other value, such as 0, 1 or a
        // negative number, falls back to defaultOption.
        return when (getSelectedPage()) {
            2 -> CommentShortInfoFragment.optionTwo
            3 -> CommentShortInfoFragment.optionThree
            4 -> CommentShortInfoFragment.optionFour
            else -> CommentShortInfoFragment.defaultOption
        }
    }

    private fun subscribe(): iq.b_2 {
        return interactor.prepareNotifications()
            .s(dr.a_2.b())
            .q({
            }, ::logError)
    }

    companion object {
        private fun logError(throwable: Throwable) = throwable.handleError()

    }
}
