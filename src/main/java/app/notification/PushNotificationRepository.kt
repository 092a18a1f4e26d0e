/*
 * Stores the push token and notification preferences in preference delegates and exposes them
 * through SettingsView methods whose names do not match the settings they carry. Three operations
 * go beyond storage. checkTypeEnabled uses the system notification state, the session count and
 * the elapsed time to decide whether a dialog may be shown for a FeedType, and records that
 * decision in a JSON-encoded SystemNotificationModel. getDisposable clears the refresh flag and
 * deletes the FCM token, and getConfig sends all current settings and device data as a GraphQL
 * mutation, mapping the reply to a SettingsResult.
 */
package app.notification

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import api.graphql.ExperimentGroup
import api.graphql.NotificationSettings
import api.graphql.Payload
import app.comments2.NotificationSettingsMutation
import app.notification2.FeedType
import app.preferences.PreferenceFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rx
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.getTimezoneOffset
import etalon.sports.ru.more.notification.dialog.SystemNotificationModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import gl.SettingsResult
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import preferences.Preferences

class PushNotificationRepository(
    private val applicationContext: Context,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val notification: DeviceInfo,
    notificationPreferences: PreferenceFactory,
    mainPreferences: Preferences
) : SettingsView {

    /**
     * Every property here is read from mainPreferences except match_announcement, which comes from
     * notificationPreferences.
     */
    private var token by mainPreferences.createStringPreference("push_token", "")
    private var isBreakingNews by mainPreferences.createBooleanPreference("breaking_news", true)
    private var isChatNotification by mainPreferences.createBooleanPreference("chat_notification", true)
    private var isKickoff by mainPreferences.createBooleanPreference("kickoff", true)
    private var isGoals by mainPreferences.createBooleanPreference("goals", true)
    private var isCards by mainPreferences.createBooleanPreference("cards", false)
    private var isResults by mainPreferences.createBooleanPreference("results", true)
    private var isNightMode by mainPreferences.createBooleanPreference("night_mode", false)
    private var announcementValue by notificationPreferences.createIntPreference("match_announcement", 1)
    private var countSessionsValue by mainPreferences.createIntPreference("count_sessions", 0)
    /**
     * The default is computed from countSessionsValue while the object is being constructed. This
     * declaration must therefore stay below the count_sessions property, because above it that
     * delegate would not yet be initialized when getCountSessions runs.
     */
    private var isLocalPushNewUser by mainPreferences.createBooleanPreference("local_notification", getCountSessions() <= 1)
    /**
     * The default is an empty SystemNotificationModel serialized with gson, so
     * checkSystemNotification has JSON to parse before any dialog has been recorded.
     */
    private var systemNotificationValue by mainPreferences.createStringPreference("system_notification", gson.toJson(SystemNotificationModel()))
    private val deviceIdValue by mainPreferences.createStringPreference("device_id", "")
    /**
     * Defaults to true, so isPersonalized reports true until a token deletion is subscribed.
     */
    private var tokenRefreshedValue by mainPreferences.createBooleanPreference("is_refreshed_token", true)

    /**
     * Bridges the Task-based deleteToken call into the Rx emitter. Both listeners are attached,
     * and on failure the complete listener fires as well.
     */
    private fun subscribeToFcmTokenDeletion(emitter: CompletableEmitter) {
        FirebaseMessaging.getInstance().deleteToken()
            .addOnFailureListener { onDeleteTokenFailure(emitter, it) }
            .addOnCompleteListener { onDeleteTokenComplete(emitter, it) }
    }

    private fun onDeleteTokenFailure(emitter: CompletableEmitter, error: Exception) {
        Log.e("deleteFcmToken", Log.getStackTraceString(error))
        // A terminal event disposes the Rx create emitter. The isDisposed checks here and in
        // onDeleteTokenComplete therefore prevent a second terminal call and skip emitting once
        // the subscriber has disposed.
        if (!emitter.isDisposed) emitter.onError(error)
    }

    private fun onDeleteTokenComplete(emitter: CompletableEmitter, task: Task<*>) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    /**
     * Runs through doOnSubscribe before deleteToken is called, so the flag becomes false even if
     * the deletion later fails.
     */
    private fun resetTokenRefreshed(disposable: Disposable) {
        setTokenRefreshed(false)
    }

    private fun getCountSessions(): Int = countSessionsValue

    private fun getDeviceId(): String = deviceIdValue

    private fun getSystemNotification(): String = systemNotificationValue

    // More than 5 sessions have passed since the dialog was last shown.
    private fun isSessionThresholdReached(model: SystemNotificationModel): Boolean =
        getCountSessions() - model.sessionCount > 5

    // More than 5 days have passed since the dialog was last shown.
    private fun isCooldownElapsed(model: SystemNotificationModel): Boolean {
        // Five days is 432,000,000 ms. The comparison uses the device clock, so showTime must hold
        // epoch milliseconds, as recordNotification writes it through Date().time.
        val currentTime = Date().time
        val lastNotificationTime = model.showTime
        return currentTime - lastNotificationTime > TimeUnit.DAYS.toMillis(5L)
    }

    private fun handleResponse(response: Response<NotificationSettingsMutation.Data>) {
        // Runs inside doOnSuccess, so anything checkResponse throws is delivered as an error on
        // the getConfig Single and the map step is skipped.
        checkResponse(response)
    }

    private fun mapSettingsResponse(response: Response<NotificationSettingsMutation.Data>): SettingsResult {
        // A missing data object, mutation result or message becomes an empty-string result rather
        // than an error.
        return SettingsResult(response.data?.setNotificationSettings?.message ?: "")
    }

    private fun setSystemNotification(value: String) {
        systemNotificationValue = value
    }

    fun setTokenRefreshed(value: Boolean) {
        tokenRefreshedValue = value
    }

    private fun fetchSystemNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

    private fun checkSystemNotification(
        type: FeedType,
        isSystemNotificationEnabled: Boolean
    ): Pair<Boolean, FeedType> {
        var isAvailableType = false
        // When system notifications are on, the stored model is neither read nor changed, and the
        // result is false.
        if (!isSystemNotificationEnabled) {
            val model = gson.fromJson(getSystemNotification(), SystemNotificationModel::class.java)

            if (!model.shown) {
                isAvailableType = recordNotification(model, type)
            } else {
                // Both windows must have passed. For example, 6 sessions but only 3 days since the
                // last show gives false and leaves the stored model untouched.
                if (isSessionThresholdReached(model) && isCooldownElapsed(model)) {
                    isAvailableType = recordNotification(model, type)
                }
            }
        }
        // The type is paired with the answer so subscribers can tell which request the result
        // belongs to.
        return isAvailableType to type
    }

    // Marks the dialog as shown for the given type; returns false if it was already shown for it.
    private fun recordNotification(model: SystemNotificationModel, type: FeedType): Boolean {
        var hasUpdated = true
        // Set before the per-type check, so the model counts as shown even when this call returns
        // false.
        model.shown = true
        when (type) {
            FeedType.NEWS ->
                if (!model.newsShown) {
                    model.newsShown = true
                } else {
                    hasUpdated = false
                }
            FeedType.MATCH ->
                if (!model.matchShown) {
                    model.matchShown = true
                } else {
                    hasUpdated = false
                }
            FeedType.COMMENT ->
                if (!model.commentShown) {
                    model.commentShown = true
                } else {
                    hasUpdated = false
                }
            FeedType.CHAT ->
                if (!model.chatShown) {
                    model.chatShown = true
                } else {
                    hasUpdated = false
                }
            else -> {}
        }
        if (hasUpdated) {
            // Storing the current session count and time restarts both windows that
            // isSessionThresholdReached and isCooldownElapsed measure from.
            model.sessionCount = getCountSessions()
            model.showTime = Date().time
        }
        // The model is written back even when hasUpdated is false, which persists the shown flag
        // set above.
        val newContent = gson.toJson(model)
        setSystemNotification(newContent)
        return hasUpdated
    }

    override fun setSearchQuery(value: String) {
        token = value
    }

    override fun getSearchQuery(): String = token

    override fun setSoundEnabled(value: Boolean) {
        isBreakingNews = value
    }

    override fun isSoundEnabled(): Boolean = isBreakingNews

    override fun setVibrationEnabled(value: Boolean) {
        isChatNotification = value
    }

    override fun isVibrationEnabled(): Boolean = isChatNotification

    override fun setAutoPlayEnabled(value: Boolean) {
        isCards = value
    }

    override fun isAutoPlayEnabled(): Boolean = isCards

    override fun setNotificationsEnabled(value: Boolean) {
        isKickoff = value
    }

    override fun isNotificationsEnabled(): Boolean = isKickoff

    override fun checkTypeEnabled(type: FeedType): Single<Pair<Boolean, FeedType>> =
        Single.fromCallable(::fetchSystemNotificationEnabled)
            .map { checkSystemNotification(type, it) }

    override fun getDisposable(): Completable {
        // Nothing happens until subscription. Each subscriber then resets the flag and issues its
        // own deleteToken request.
        return Completable.create(::subscribeToFcmTokenDeletion)
            .doOnSubscribe(::resetTokenRefreshed)
    }

    override fun setBadgeEnabled(value: Boolean) {
        isGoals = value
    }

    override fun isBadgeEnabled(): Boolean = isGoals

    override fun setCompactMode(value: Boolean) {
        isResults = value
    }

    override fun isCompactMode(): Boolean = isResults

    override fun setDarkTheme(value: Boolean) {
        isNightMode = value
    }

    override fun isDarkTheme(): Boolean = isNightMode

    override fun setFontSize(value: Int) {
        announcementValue = value
    }

    override fun getFontSize(): Int = announcementValue

    override fun getConfig(): Single<SettingsResult> {
        // The mutation is built when getConfig is called, not on subscription, so it carries the
        // preference values of that moment. The offset comes from the device's default time zone
        // and is sent again as a string in the payload.
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        // Arguments are positional, so their order must match the NotificationSettings and
        // Payload constructors.
        val mutation = NotificationSettingsMutation(
            NotificationSettings(
                timezoneOffset,
                isSoundEnabled(),
                getFontSize(),
                isNotificationsEnabled(),
                isBadgeEnabled(),
                isAutoPlayEnabled(),
                false,
                isCompactMode(),
                isDarkTheme(),
                isVibrationEnabled()
            ),
            Payload(
                Input.optional(552),
                2,
                notification.osVersion,
                notification.screenSize,
                getSearchQuery(),
                "",
                notification.appId,
                Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
                getTimezoneOffset(TimeZone.getDefault()).toString(),
                getDeviceId(),
                true,
                true,
                1,
                Input.optional(ExperimentGroup.GROUP_A),
                Input.optional(true)
            )
        )

        // singleOrError fails if the Apollo stream completes without a response or emits more than
        // one.
        return apolloClient.mutate(mutation)
            .rx()
            .singleOrError()
            .doOnSuccess(::handleResponse)
            .map(::mapSettingsResponse)
    }

    /**
     * Returns the is_refreshed_token flag, which CachedNotificationSettings reads once to decide
     * whether a token deletion is pending.
     */
    override fun isPersonalized(): Boolean = tokenRefreshedValue
}
