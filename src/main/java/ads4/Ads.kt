/*
 * Manages Google Ad Manager banner and interstitial ads, gated by a stored launch count, a remote
 * list of excluded screens and a preference switch. init must run first: it fills the lateinit
 * dependencies, updates the launch counter, registers foreground and background listeners and
 * starts preloading interstitials. Navigation is reported through incrementSessionDepth, and
 * showInterstitialIfReady shows a preloaded interstitial when the depth equals a configured value.
 * Lists call insertAd to place banners, and loadBannerAd requests them with the same language,
 * version and sessionDepth targeting that interstitials use.
 */
package ads4

import android.app.Activity
import android.content.Context
import android.util.Log
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.comments2.ActivityHolder
import app.comments2.Lifecycle
import app.remoteconfig.RemoteConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import etalon.sports.ru.AppLifecycle
import id.AdPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import preferences.Preferences
import ui.ads.BannerAdItem
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object Ads {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * push adds at the head and poll removes from the head, so the most recently loaded
     * interstitial is shown first.
     */
    private val preloadedInterstitials = LinkedList<InterstitialAd>()
    val appName
        get() = if (::appContext.isInitialized) appContext.getString(R.string.appName) else ""
    val adLanguageLabel
        get() = if (::appContext.isInitialized) appContext.getString(R.string.adLanguageLabel) else ""
    val adPlaceLabel
        get() = if (::appContext.isInitialized) appContext.getString(R.string.adPlaceLabel) else ""
    val adEmptyLabel
        get() = if (::appContext.isInitialized) appContext.getString(R.string.adEmptyLabel) else ""
    val betAndWatchUnitId
        get() = if (::appContext.isInitialized) appContext.getString(R.string.ad_custom_bet_and_watch) else ""
    /**
     * Set only by updateSessionCount, once the stored launch count reaches the remote threshold.
     */
    var adsEnabled = false
        private set
    var adsDisabled = false
        private set
    /**
     * Navigation depth for the current ad session, compared against pageDepths and reset to 0 when
     * a session restarts after a long background stay.
     */
    var sessionDepth = 0
    var impressionCount = 0
    private var isFirstLaunch = false
    private var hasEnoughSessions = false
    private lateinit var mainPreferences: Preferences
    private lateinit var appContext: Context
    private lateinit var lifecycle: AppLifecycle
    private lateinit var analytics: Analytics
    private val logInParams = ScreenRoute.LOG_IN.buildStatic()

    /**
     * For these screens, incrementSessionDepth raises the depth only when the caller passes add =
     * true.
     */
    private val countedScreens = listOf(
        ScreenRoute.SPLASH.buildStatic(),
        logInParams,
        ScreenRoute.POST_EDITOR_CREATE.buildStatic(),
        ScreenRoute.POST_EDITOR_EDIT.buildSingle(""),
        ScreenRoute.POPUP.buildSingle("crash"),
        ScreenRoute.POPUP.buildSingle("app_update"),
        ScreenRoute.PERSONALIZE_FEED.buildStatic()
    )

    private val adUnitId by lazy { RemoteConfig.getServerUrl() }
    private val lang by lazy { mainPreferences.getString("lang", "es") }
    private val adExcludedScreens by lazy { RemoteConfig.getTitle().split(",").map { it.trim() }.toList() }
    /**
     * Parses a remote comma list such as "2,5" into [2, 5]; an empty value gives an empty list,
     * and a non-numeric entry throws NumberFormatException when this is first read.
     */
    private val pageDepths by lazy {
        RemoteConfig.getGroupName()
            .takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.map(String::toInt)
            ?: listOf()
    }
    /**
     * Holds pairs of (page depth, ad unit); init adds one pair per entry in pageDepths, all with
     * the same unit.
     */
    private val sessionAdUnits = ArrayList<Pair<Int, String>>()

    /**
     * True only for screens not named in the remote list, and only while ads are enabled and not
     * turned off in preferences.
     */
    private fun isBannerScreen(screen: String) = screen !in adExcludedScreens
            && adsEnabled
            && !adsDisabled

    /**
     * Suspends until the load callback fires and resumes with the ad, or with null on failure, so
     * callers can load units one after another.
     */
    private suspend fun loadInterstitial(adUnit: String, contentUrl: String = "https://sportsnews.example") = suspendCoroutine<InterstitialAd?> { continuation ->
        val request = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("lang_android", lang)
            addCustomTargeting("version_android", "3.4.3")
            addCustomTargeting("inread_type", "all")
            addTargeting()
            addCustomTargeting("interstitial_screen", RemoteConfig.getGroupName())
            addCustomTargeting("sessionDepth", sessionDepth.toString())
            setContentUrl(contentUrl)
        }.build()
        analytics.event(
            AnalyticsEvent.AD_INTERSTITIAL.buildSingle("request"),
            analytics.lastScreen ?: emptyMap()
        )
        // InterstitialAd.load must be called on the main thread, so it is posted there explicitly.
        scope.launch(Dispatchers.Main) {
            InterstitialAd.load(
                appContext,
                adUnit,
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                analytics.event(
                                    AnalyticsEvent.AD_INTERSTITIAL.buildSingle("impression"),
                                    analytics.lastScreen ?: emptyMap()
                                )
                                impressionCount++
                            }
                        }
                        // A successful load also stamps timeout_session, so the three-minute check
                        // in start() counts from the later of this load or the last stop().
                        val currentTime = Date().time
                        mainPreferences.putLong("timeout_session", currentTime)
                        continuation.resume(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.e("AppError", "Interstitial ad failed with ${error.code} code")
                        continuation.resume(null)
                    }
                },
            )
        }
    }

    private fun preLoadInterstitialAd() {
        scope.launch(Dispatchers.Main) {
            sessionAdUnits.forEach { (index, unitId) ->
                loadInterstitial(unitId)?.let { preloadedInterstitials.push(it) }
                // The first value of each pair is a page depth, so this tries to show an ad right
                // after loading the unit whose depth is 1, using the activity held by the context.
                if (index == 1 && appContext is ActivityHolder) {
                    (appContext as ActivityHolder).weakActivity().get()?.let { showInterstitialIfReady(WeakReference(it)) }
                }
            }
        }
    }

    /**
     * Example with a remote threshold of 2: a stored 1 is raised to 2; on the next launch 2
     * enables ads but is below 4, so it becomes 3. Counting stops once ads are enabled and at
     * least 4 launches are stored.
     */
    private fun updateSessionCount(adPreferences: AdPreferences) {
        val sessionCount = adPreferences.getInt("ad_sessions", 0)
        if (isSessionCountReached(sessionCount)) adsEnabled = true
        if (sessionCount >= 4) hasEnoughSessions = true
        if (!adsEnabled || !hasEnoughSessions) {
            adPreferences.putInt("ad_sessions", sessionCount + 1)
        }
    }

    private fun isSessionCountReached(sessionCount: Int) = (sessionCount) >= RemoteConfig.getRetryCount()

    /**
     * The listener is attached before loadAd so that the impression event is not missed.
     */
    fun loadBannerAd(bannerAdView: AdManagerAdView, placeName: String, contentUrl: String = "https://sportsnews.example") {
        bannerAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AppError", "Banner ad failed with ${error.code} code")
            }

            override fun onAdLoaded() {
                analytics.event(
                    AnalyticsEvent.AD_BANNER.buildSingle("impression"),
                    analytics.lastScreen ?: emptyMap()
                )
            }
        }
        analytics.event(
            AnalyticsEvent.AD_BANNER.buildSingle("request"),
            analytics.lastScreen ?: emptyMap()
        )
        val request = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("place_android", placeName)
            addCustomTargeting("lang_android", lang)
            addTargeting()
            addCustomTargeting("version_android", "3.4.3")
            addCustomTargeting("inread_type", "all")
            addCustomTargeting("ads_appearance", RemoteConfig.getRetryCount().toString())
            addCustomTargeting("sessionDepth", sessionDepth.toString())
            setContentUrl(contentUrl)
        }.build()
        bannerAdView.loadAd(request)
    }

    /**
     * Only the first matching case applies. With pageDepths [2, 5], a depth of 5 and no impression
     * yet, the depth stays at 5 instead of growing; otherwise an uncounted screen adds one, and a
     * counted screen adds one only when add is true.
     */
    fun incrementSessionDepth(screen: Map<String, Any>, add: Boolean): Int {
        when {
            sessionDepth == 3 && !isFirstLaunch -> sessionDepth++
            pageDepths.isNotEmpty() && sessionDepth >= pageDepths.last() && impressionCount == 0 -> sessionDepth = pageDepths.last()
            !countedScreens.contains(screen) -> sessionDepth++
            add && countedScreens.contains(screen) -> sessionDepth++
        }
        return sessionDepth
    }

    fun insertAd(result: MutableList<Any>, screenName: String, specifiedPosition: Int = 0, contentUrl: String = "https://sportsnews.example") {
        // -1 means the caller wants no banner for this list.
        if (specifiedPosition == -1) {
            return
        }
        // specifiedPosition must be a valid index whenever the list is non-empty; no banner is
        // added to an empty list or on top of an existing banner.
        if (result.shouldInsertAd(specifiedPosition, isBannerScreen(screenName))) {
            result.insertAdaptiveBanner(specifiedPosition, contentUrl)
        }
    }

    private fun List<Any?>.shouldInsertAd(i: Int, enabled: Boolean) =
        enabled && count() > 0 && this[i] !is BannerAdItem

    fun showInterstitialIfReady(activityReference: WeakReference<Activity>) {
        // Shows an ad only when the depth exactly equals a configured value. The activity is read
        // on the main thread, and nothing happens if it has been collected or the queue is empty.
        if (pageDepths.contains(sessionDepth)) {
            scope.launch(Dispatchers.Main) {
                activityReference.get()?.let {
                    preloadedInterstitials.poll()?.show(it)
                }
            }
        }
    }

    fun init(
        context: Context,
        lifecycle: AppLifecycle,
        analytics: Analytics,
        adPreferences: AdPreferences,
        mainPreferences: Preferences
    ) {
        appContext = context
        this.lifecycle = lifecycle
        this.mainPreferences = mainPreferences
        this.analytics = analytics
        // Runs before adsDisabled is read, and every init call counts as one launch until counting
        // stops.
        updateSessionCount(adPreferences)
        adsDisabled = this.mainPreferences.getBoolean("is_ad_disabled", false)
        lifecycle.addListener(object : Lifecycle {
            // Starts a new ad session after three minutes in the background
            override fun start() {
                val currentTime = Date().time
                // 1000 * 60 * 3 = 180000 ms. A missing timestamp reads as 0, so the first start
                // always passes this check.
                val savedTime = mainPreferences.getLong("timeout_session", 0) + (1000 * 60 * 3)
                if (currentTime >= savedTime) {
                    // A new session starts only when the user had moved past the first screen and
                    // every preloaded ad has been used, so queued ads are not loaded twice.
                    if (sessionDepth > 1 && preloadedInterstitials.isEmpty()) {
                        sessionDepth = 0
                        impressionCount = 0
                        preLoadInterstitialAd()
                    }
                }
            }

            override fun stop() {
                val currentTime = Date().time
                // Records when the app went to the background, for the timeout check in start().
                mainPreferences.putLong("timeout_session", currentTime)
            }
        })
        // Reading pageDepths and adUnitId here runs their lazy RemoteConfig lookups, so remote
        // values must be ready before init.
        sessionAdUnits.addAll(pageDepths.map { it to adUnitId })
        preLoadInterstitialAd()
    }
}
