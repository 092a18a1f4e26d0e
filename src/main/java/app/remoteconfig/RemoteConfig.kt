/*
 * Exposes app-wide configuration values and a Firebase fetch. configure must run first: the lazily
 * cached session count and debug flag read preferences on first access, and with no preferences
 * they settle to 0 and false for the life of the process. The debug flag picks, once, between
 * DefaultConfigProvider and RemoteConfigProvider, and most getters delegate to that provider,
 * while the share parameters and the full value map read FirebaseRemoteConfig directly.
 * createFetchObservable wraps fetchAndActivate in a Completable that completes rather than errors
 * whether the fetch succeeds, fails or is cancelled.
 */
package app.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.extension.logError
import preferences.Preferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

object RemoteConfig {
    private const val AB_KEY = "off"
    private const val MIXED = "mixed"
    private const val FUN = "fun"
    /**
     * Minimum seconds between fetches, applied in configureFirebase; within this window
     * fetchAndActivate can be served from cache.
     */
    private const val CACHE_TIME = 300L
    enum class ExperimentGroup {
        GROUP_A
    }
    private const val MIN_VERSION_CODE = 552L

    private lateinit var applicationContext: Context
    private var preferences: Preferences? = null

    private var fetchSucceeded = false

    /**
     * Read once, so later changes to count_sessions are not seen while the process lives.
     */
    private val sessionCount by lazy {
        preferences?.getInt("count_sessions", 0) ?: 0
    }

    private val debugEnabled by lazy {
        preferences?.getBoolean("debug_remote_config", false) ?: false
    }

    /**
     * Without the debug_remote_config flag this is DefaultConfigProvider; RemoteConfigProvider
     * needs applicationContext, so configure must have run before the first access.
     */
    private val configProvider: ConfigProvider by lazy {
        if (!debugEnabled) {
            DefaultConfigProvider()
        } else {
            RemoteConfigProvider(applicationContext)
        }
    }

    private fun isSwitchOn(): Boolean = configProvider.isSwitchOn()

    private fun getVersionCode(): Long = configProvider.getVersionCode()

    fun configure(context: Context, preferences: Preferences) {
        applicationContext = context
        this.preferences = preferences
    }

    // True when the configured value lies between 1 and the number of sessions.
    fun isVersionInRange(): Boolean {
        val sessionCode = sessionCount
        val range = configProvider.getVersionRange()
        // With 5 sessions, a range of 3 gives true while 0 or 6 gives false; with a session count
        // of 0 the range 1..0 is empty, so the result is false.
        return range in 1..sessionCode
    }

    /**
     * Compares the provider's version code with 552: for example 560 passes and 551 does not.
     */
    fun isVersionSupported(): Boolean = getVersionCode() >= MIN_VERSION_CODE

    /**
     * Empty JSON, or JSON holding an empty bundleId string, counts as no data.
     */
    fun hasBundleData(): Boolean = getBundleJson().isNotEmpty() && !getBundleJson().contains("bundleId\":\"\"")

    fun isNewUser(): Boolean = getUserStatus() == "new"

    /**
     * Every outcome ends in onComplete, never an error. Firebase also calls the complete listener
     * for failed or cancelled tasks, so two handlers may run for one fetch; each checks
     * emitter.isDisposed first.
     */
    private fun fetchConfig(emitter: CompletableEmitter) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(emitter, task) }
            .addOnCanceledListener { onFetchCanceled(emitter) }
            .addOnFailureListener { exception -> onFetchFailed(emitter, exception) }
    }

    private fun onFetchComplete(emitter: CompletableEmitter, task: Task<*>) {
        // Records success only; the emitter completes either way.
        fetchSucceeded = task.isSuccessful
        if (!emitter.isDisposed) emitter.onComplete()
    }

    private fun onFetchCanceled(emitter: CompletableEmitter) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    private fun onFetchFailed(emitter: CompletableEmitter, exception: Exception) {
        exception.logError()
        if (!emitter.isDisposed) emitter.onComplete()
    }

    fun configureFirebase(firebase: FirebaseRemoteConfig) {
        // Settings and defaults are applied asynchronously, and neither task is awaited here.
        firebase.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(CACHE_TIME).build()
        )
        firebase.setDefaultsAsync(TextElement.defaults)
    }

    fun isFeatureEnabled(): Boolean = configProvider.isFeatureEnabled()

    fun isSwitchEnabled(): Boolean = isSwitchOn()

    /**
     * No fetch starts until subscription, and each subscription starts its own fetchAndActivate.
     */
    fun createFetchObservable(): Completable = Completable.create { emitter -> fetchConfig(emitter) }

    //region RemoteConfiguration
    private fun getUserStatus(): String = configProvider.getUserStatus()

    fun getServerUrl(): String = configProvider.getServerUrl()

    fun getApiKey(): String = configProvider.getApiKey()

    fun getAppName(): String = configProvider.getAppName()

    fun getBundleJson(): String = configProvider.getBundleJson()

    fun getTheme(): String = configProvider.getTheme()

    fun getTitle(): String = configProvider.getTitle()

    fun getRetryCount(): Int = configProvider.getRetryCount()

    fun getGroupName(): String = configProvider.getGroupName()

    /**
     * Returns every value Firebase holds, not only the ones read through the provider.
     */
    fun getAllConfigs(): Map<String, FirebaseRemoteConfigValue> = FirebaseRemoteConfig.getInstance().all

    /** Query parameters appended to a shared article link; empty when the config sets none. */
    fun getShareParameters(): String = FirebaseRemoteConfig.getInstance().getString("share_parameters")

    fun getSource(): String = configProvider.getSource()

    // The provider reports a count; the last valid index is one less.
    fun getMaxIndex(): Int = configProvider.getMaxIndex() - 1

    fun getVariantName(): String = configProvider.getVariantName()

    fun getCountryCode(): String = configProvider.getCountryCode()

    fun getAbTestVariant(): String =
        if ("com.example.app".contains("chelsea")) configProvider.getAbTestVariant() else AB_KEY

    /**
     * Maps the variant to two flags: "fun" gives (true, false), "mixed" gives (false, true), and
     * anything else gives both false.
     */
    fun getAbTestFlags(): Pair<Boolean, Boolean> = when (getAbTestVariant()) {
        FUN -> true to false
        MIXED -> false to true
        else -> false to false
    }

    fun getTokenValue(): String = configProvider.getTokenValue()

    fun getSubtitle(): String = configProvider.getSubtitle()

    /** The HTML of the video ad player (empty: no video ad). */
    fun getDugoutAdVideo(): String = configProvider.getDugoutAdVideo()
    //endregion
}
