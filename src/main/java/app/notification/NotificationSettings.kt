/*
 * Puts the stored notification preferences behind boolean getter and setter pairs, an integer
 * announcement value and a push token setter. It adds three asynchronous operations:
 * prepareNotifications as a Completable, a per-FeedType eligibility check that emits the type
 * alongside its result, and a Single that sends the settings and yields a SettingsResult.
 */
package app.notification

import app.notification2.FeedType
import io.reactivex.Completable
import io.reactivex.Single
import gl.SettingsResult

interface NotificationSettings {

    fun prepareNotifications(): Completable
    fun setToken(value: String)

    fun setBreakingNews(value: Boolean)
    fun isBreakingNews(): Boolean

    fun setChatNotification(value: Boolean)
    fun isChatNotification(): Boolean

    fun setKickoff(value: Boolean)
    fun isKickoff(): Boolean

    fun setGoals(value: Boolean)
    fun isGoals(): Boolean

    fun setCards(value: Boolean)
    fun isCards(): Boolean

    fun setResults(value: Boolean)
    fun isResults(): Boolean

    fun setNightMode(value: Boolean)
    fun isNightMode(): Boolean

    fun setAnnouncement(value: Int)
    fun getAnnouncement(): Int

    fun checkNotificationEligibility(type: FeedType): Single<Pair<Boolean, FeedType>>
    fun sendNotificationSettings(): Single<SettingsResult>
    /**
     * CachedNotificationSettings combines this with its first-call flag and a non-empty token to
     * decide whether prepareNotifications deletes the token.
     */
    fun isTokenRefreshed(): Boolean
}
