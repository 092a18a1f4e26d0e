package app.notification

import app.navigation.JobOwner
import app.notification2.FeedType

interface NotificationScreen: JobOwner {
    fun setToken(value: String)
    /**
     * Each flag pairs by name with a setter and getter in NotificationSettings.
     */
    var breakingNews: Boolean
    var chatNotification: Boolean
    var kickoff: Boolean
    var goals: Boolean
    var cards: Boolean
    var results: Boolean
    var nightMode: Boolean
    var announcement: Int
    val pageCount: Int
    fun setLoadingVisible(value: Boolean)

    fun refresh()

    fun setSystemNotificationEnabled(value: Boolean)

    fun selectType(type: FeedType)
}
