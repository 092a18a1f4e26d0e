/*
 * Implements NotificationSettings by forwarding each getter and setter to a SettingsView whose
 * method names differ from the setting they carry: the token goes through setSearchQuery, breaking
 * news through setSoundEnabled, the announcement through setFontSize, and so on. The only logic
 * kept here is the one-time token-deletion gate in prepareNotifications. That gate depends on
 * firstCheck and on a token-refresh flag read once when the instance is constructed.
 */
package app.notification

import app.notification2.FeedType
import io.reactivex.Completable
import io.reactivex.Single
import gl.SettingsResult

class CachedNotificationSettings(private val notificationRepository: SettingsView) : NotificationSettings {

    /**
     * Stays true until prepareNotifications first returns the deletion Completable. A call that
     * fails the other checks, for example with an empty token, leaves it true, so a later call can
     * still trigger deletion.
     */
    private var firstCheck = true
    /**
     * Snapshot of the repository's flag taken at construction. Later changes to that flag,
     * including the reset done when the deletion Completable is subscribed, never reach
     * isTokenRefreshed on this instance.
     */
    private var enabled = notificationRepository.isPersonalized()

    // Deletes the push token only once per instance, and only when a refresh is pending.
    override fun prepareNotifications(): Completable {
        // firstCheck is cleared when the Completable is returned, not when it runs. If the caller
        // never subscribes, no deletion happens, and later calls get an already-complete
        // Completable.
        return if (firstCheck && isTokenRefreshed() && getToken().isNotEmpty()) {
            firstCheck = false
            notificationRepository.getDisposable()
        } else Completable.complete()
    }

    override fun setToken(value: String) {
        notificationRepository.setSearchQuery(value)
    }

    fun getToken(): String = notificationRepository.getSearchQuery()

    override fun setBreakingNews(value: Boolean) {
        notificationRepository.setSoundEnabled(value)
    }

    override fun isBreakingNews(): Boolean = notificationRepository.isSoundEnabled()

    override fun setChatNotification(value: Boolean) {
        notificationRepository.setVibrationEnabled(value)
    }

    override fun isChatNotification(): Boolean = notificationRepository.isVibrationEnabled()

    override fun setKickoff(value: Boolean) {
        notificationRepository.setNotificationsEnabled(value)
    }

    override fun isKickoff(): Boolean = notificationRepository.isNotificationsEnabled()

    override fun setGoals(value: Boolean) {
        notificationRepository.setBadgeEnabled(value)
    }

    override fun isGoals(): Boolean = notificationRepository.isBadgeEnabled()

    override fun setCards(value: Boolean) {
        notificationRepository.setAutoPlayEnabled(value)
    }

    override fun isCards(): Boolean = notificationRepository.isAutoPlayEnabled()

    override fun setResults(value: Boolean) {
        notificationRepository.setCompactMode(value)
    }

    override fun isResults(): Boolean = notificationRepository.isCompactMode()

    override fun setNightMode(value: Boolean) {
        notificationRepository.setDarkTheme(value)
    }

    override fun isNightMode(): Boolean = notificationRepository.isDarkTheme()

    override fun setAnnouncement(value: Int) {
        notificationRepository.setFontSize(value)
    }

    override fun getAnnouncement(): Int = notificationRepository.getFontSize()

    override fun checkNotificationEligibility(type: FeedType): Single<Pair<Boolean, FeedType>> {
        return notificationRepository.checkTypeEnabled(type)
    }

    override fun sendNotificationSettings(): Single<SettingsResult> {
        return notificationRepository.getConfig()
    }

    override fun isTokenRefreshed(): Boolean = enabled
}
