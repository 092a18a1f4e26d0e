package etalon.sports.ru.more.notification.dialog

/**
 * When the prompt to turn system notifications on was last shown, and for which content types;
 * stored as JSON.
 */
data class SystemNotificationModel(
    var shown: Boolean = false,
    var newsShown: Boolean = false,
    var matchShown: Boolean = false,
    var commentShown: Boolean = false,
    var chatShown: Boolean = false,
    var sessionCount: Int = 0,
    var showTime: Long = 0L
)
