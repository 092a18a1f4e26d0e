/*
 * Gathers app store, time in app, device, locale, push token, user id and notification settings
 * into one nested map for analytics. Most fields are property delegates over Preferences and are
 * read when buildPayload touches them, while contentFeed is read once lazily and createdAt is
 * fixed when the object is built. buildPayload is the single public entry point. It calls
 * buildChannelImportanceMap to turn each notification channel's importance into a label, and
 * places that under the "push" key together with the on/off push flags. Optional entries whose
 * preference holds an empty string or no first-session time are left out rather than sent empty.
 */
package analytics

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import etalon.sports.ru.extension.getAppStoreName
import etalon.sports.ru.extension.toAnalyticsValue
import preferences.Preferences
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * @param applicationContext used to access the notification API and the app store
 * @param mainPreferences an entry point to access the different preferences used in this project
 *
 * Used to collect user and push information for analytics:
 * - field which states if the push notifications are enabled;
 * - field with the importance of individual notification channels;
 * - fields with the push settings stored in the preferences.
 */
class PushInfo(
    applicationContext: Context,
    mainPreferences: Preferences
) {
    private val context = applicationContext
    private val preferences = mainPreferences
    /**
     * Kotlin calls the delegate on every read of a delegated property, so one instance can report
     * preference changes made after it was created.
     */
    private val userId by preferences.stringPreference("user_id", "")
    private val token by preferences.stringPreference(
        "push_token",
        ""
    )
    private val deviceId by preferences.stringPreference("device_id", "")
    /**
     * Unlike deviceId, token and userId, lang is always written to the payload, even when it is an
     * empty string.
     */
    private val lang by preferences.stringPreference("lang", "es")
    private val isBreakingNews by preferences.booleanPreference("breaking_news", true)
    private val isChatNotification by preferences.booleanPreference(
        "chat_notification",
        true
    )
    private val isKickoff by preferences.booleanPreference("kickoff", true)
    private val isGoals by preferences.booleanPreference("goals", true)
    private val isCards by preferences.booleanPreference("cards", false)
    private val isResults by preferences.booleanPreference("results", true)
    private val isNightMode by preferences.booleanPreference("night_mode", false)
    /**
     * Zero means not set: buildPayload writes days_in_app only when this value is above zero.
     */
    private val timeFirstSession by preferences.longPreference(
            "time_of_first_session",
            0L
    )

    /**
     * Kotlin lazy reads this preference once, on first access, and keeps that value for the life
     * of the instance. Later changes to the preference are not reported.
     */
    private val contentFeed by lazy {
        preferences
            .getString(
                "abc_fun_content_feed",
                "off"
            )
    }

    /**
     * days_in_app is measured up to the moment this object was built, not up to the buildPayload
     * call. A long-lived instance keeps reporting the same day count.
     */
    private val createdAt = Date().time
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /**
     * Returns a map from channel display name to an importance label. It is nested under
     * "channels" inside the "push" map.
     */
    private fun buildChannelImportanceMap(): Map<String, String> {
        val channelImportance = mutableMapOf<String, String>()

        // Notification channels exist only from API 26. On older devices the map comes back empty,
        // not missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager.notificationChannels
            // Entries are keyed by the channel's display name, so two channels with the same name
            // keep only the importance of the later one.
            channels.forEach { channel ->
                channelImportance[channel.name.toString()] = channel.importance.let {
                    // Any importance outside the six listed, such as IMPORTANCE_UNSPECIFIED, is
                    // reported as "importance_unspecified".
                    when (it) {
                        NotificationManager.IMPORTANCE_NONE -> "importance_none"
                        NotificationManager.IMPORTANCE_MIN -> "importance_min"
                        NotificationManager.IMPORTANCE_LOW -> "importance_low"
                        NotificationManager.IMPORTANCE_DEFAULT -> "importance_default"
                        NotificationManager.IMPORTANCE_HIGH -> "importance_high"
                        NotificationManager.IMPORTANCE_MAX -> "importance_max"
                        else -> "importance_unspecified"
                    }
                }
            }
        }
        return channelImportance
    }

    /**
     * Build the user and push payload for analytics.
     *
     * @return information map for analytics.
     */
    fun buildPayload(): Map<String, Any> = HashMap<String, Any>().apply {
        this[ANALYTICS_APP_STORE] = context.getAppStoreName()

        if (timeFirstSession > 0L) {
            // Example: a first session 3 days and 20 hours before createdAt gives a difference of
            // that many milliseconds, and toDays truncates it to 3.
            val daysInApp = createdAt - timeFirstSession
            this[ANALYTICS_DAYS_IN_APP] = TimeUnit.MILLISECONDS.toDays(daysInApp)
        }

        // An empty device id is omitted entirely, not sent as an empty string. Token and user id
        // below follow the same rule.
        if (deviceId.isNotEmpty())
            this[ANALYTICS_DEVICE_ID] = deviceId

        this[ANALYTICS_LOCALE] = lang

        // Stored as a nested map, so consumers see every push flag under the "push" key rather
        // than at the top level.
        this[ANALYTICS_NOTIFICATIONS] = mapOf(
            ANALYTICS_IS_ENABLE to notificationManager.areNotificationsEnabled().toAnalyticsValue(),
            ANALYTICS_CHANNELS to buildChannelImportanceMap(),
            ANALYTICS_BREAKING_NEWS to isBreakingNews.toAnalyticsValue(),
            ANALYTICS_CHAT_NOTIFICATION to isChatNotification.toAnalyticsValue(),
            ANALYTICS_KICKOFF to isKickoff.toAnalyticsValue(),
            ANALYTICS_GOALS to isGoals.toAnalyticsValue(),
            ANALYTICS_CARDS to isCards.toAnalyticsValue(),
            ANALYTICS_RESULTS to isResults.toAnalyticsValue(),
            ANALYTICS_NIGHT_MODE to isNightMode.toAnalyticsValue(),
        )

        if (token.isNotEmpty())
            this[ANALYTICS_PUSH_TOKEN] = token

        if (userId.isNotEmpty())
            this[ANALYTICS_USER_ID] = userId

        // The content feed setting is reported only for application ids containing "chelsea".
        if ("com.example.clubapp".lowercase().contains("chelsea")) {
            this[ANALYTICS_CONTENT_FEED] = contentFeed
        }
    }

    companion object {
        private const val ANALYTICS_APP_STORE = "app_store"
        private const val ANALYTICS_CARDS = "cards"
        private const val ANALYTICS_CHANNELS = "channels"
        private const val ANALYTICS_BREAKING_NEWS = "breaking_news"
        private const val ANALYTICS_CHAT_NOTIFICATION = "chat"
        private const val ANALYTICS_CONTENT_FEED = "abc_fun_content_feed"
        private const val ANALYTICS_DAYS_IN_APP = "days_in_app"
        private const val ANALYTICS_DEVICE_ID = "device_id"
        private const val ANALYTICS_GOALS = "goals"
        private const val ANALYTICS_IS_ENABLE = "is_enable"
        private const val ANALYTICS_KICKOFF = "kickoff"
        private const val ANALYTICS_LOCALE = "locale"
        private const val ANALYTICS_NIGHT_MODE = "night_mode"
        /**
         * The payload key is "push", even though the constant's name says notifications.
         */
        private const val ANALYTICS_NOTIFICATIONS = "push"
        private const val ANALYTICS_PUSH_TOKEN = "push_token"
        private const val ANALYTICS_RESULTS = "results"
        private const val ANALYTICS_USER_ID = "user_id"
    }
}
