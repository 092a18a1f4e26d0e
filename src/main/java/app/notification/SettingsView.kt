package app.notification

import app.notification2.FeedType
import settings.AvatarMapper

interface SettingsView {
    var isSoundEnabled: Boolean
    var isVibrationEnabled: Boolean
    var isAutoPlayEnabled: Boolean
    var isDarkTheme: Boolean
    var isCompactMode: Boolean
    var fontSize: Int
    var searchQuery: String
    var isNotificationsEnabled: Boolean
    var isBadgeEnabled: Boolean
    val isPersonalized: Boolean

    fun getConfig(): fq.v_2<AvatarMapper>
    /**
     * The pair carries the flag together with the type it was computed for, so one emission gives
     * a subscriber both.
     */
    fun checkTypeEnabled(type: FeedType): fq.v_2<Pair<Boolean, FeedType>>
    fun getDisposable(): fq.b_2
}
