/*
 * Declares what a notification settings screen must offer: setter and getter pairs for each toggle
 * and for the announcement choice, plus hooks to show loading, refresh, reflect whether system
 * notifications are enabled and select a FeedType. It extends JobOwner, so implementers must also
 * meet that contract.
 */
package app.notification

import app.navigation.JobOwner
import app.notification2.FeedType

interface NotificationScreen: JobOwner {
    fun setToken(token: String)
    fun setBreakingNews(enabled: Boolean)
    fun isBreakingNews(): Boolean
    fun setChatNotification(enabled: Boolean)
    fun isChatNotification(): Boolean
    fun setKickoff(enabled: Boolean)
    fun isKickoff(): Boolean
    fun setGoals(enabled: Boolean)
    fun isGoals(): Boolean
    fun setCards(enabled: Boolean)
    fun isCards(): Boolean
    fun setResults(enabled: Boolean)
    fun isResults(): Boolean
    fun setNightMode(enabled: Boolean)
    fun isNightMode(): Boolean
    /** The match announcement choice, 1 to 4. */
    fun setSelectedPage(page: Int)
    fun getSelectedPage(): Int
    /** The text of the match announcement choice. */
    fun getPageCount(): Int
    fun setLoadingVisible(value: Boolean)

    fun refresh()

    fun setSystemNotificationEnabled(enabled: Boolean)

    fun selectType(type: FeedType)
}
