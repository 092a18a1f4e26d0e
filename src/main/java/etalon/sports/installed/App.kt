/*
 * Application class that starts Koin, Facebook and the display helper in every process, then, only
 * in the process named like the package, installs the Rx error handler, counts sessions and wires
 * analytics, ads, remote config, sockets and activity tracking. The lazy fields resolve from Koin
 * on first use, so nothing may read them before startKoin runs in onCreate. Screens reported
 * through analytics drive the display of ads and daily bonuses.
 */
package etalon.sports.installed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.plugins.RxJavaPlugins
import ads4.Ads
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.analyticsModule
import analytics.Navigator
import app.comments2.ActivityHolder
import app.comments2.Lifecycle
import app.navigation.IntentFactory
import app.navigation.IntentFactoryImpl
import app.dailybonus.ui.DailyBonusPopupController
import app.news3.ShareReceiver
import app.remoteconfig.RemoteConfig
import app.socket.SubscriptionManager
import app.ui.ActivityLifecycleListener
import app.ui.DisplayHelper
import com.apollographql.apollo.exception.ApolloCanceledException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.main.MainActivity
import com.facebook.FacebookSdk
import di5.appModule
import di5.secondaryModule
import id.AdPreferences
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.x90live.fcbarcelona2018.R
import preferences.Preferences

/** Initializes and keep references to services */
class App : Application(), ActivityHolder {
  /**
   * Set when an activity is created or resumed and cleared on pause, so it is null while no
   * activity is resumed.
   */
  private var currentActivity: Activity? = null

  private val sessionHandler: DailyBonusPopupController by lazy<DailyBonusPopupController>(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<DailyBonusPopupController>()
  }

  private val navigator: SubscriptionManager by lazy<SubscriptionManager>(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<SubscriptionManager>()
  }

  private val appLifecycle: AppLifecycle by lazy<AppLifecycle>(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<AppLifecycle>()
  }

  private val analytics: Analytics by lazy<Analytics>(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<Analytics>()
  }
  private val settings: Preferences by lazy<Preferences>(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<Preferences>()
  }

  /**
   * Hands the daily bonus controller a callback that shows an interstitial only while the activity
   * still exists and is not destroyed; the weak reference keeps these calls from holding the
   * activity.
   */
  private fun sendScreenView(
    activity: WeakReference<Activity>,
    params: Map<String, Any>
  ) {
    val clearActivity = {
      val activityX = activity.get()
      if (activityX != null && !activityX.isDestroyed) {
        Ads.showInterstitialIfReady(activity)
      }
    }

    sessionHandler.requestBonuses(activity, clearActivity, params)
  }

  /**
   * Returns null when the ActivityManager is unavailable or no process matches this pid, which
   * makes isMainProcess false and skips the main-process setup.
   */
  private fun currentProcessName(): String? {
    val pid = Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    for (processInfo in manager?.runningAppProcesses ?: emptyList()) {
      if (processInfo.pid == pid) {
        return processInfo.processName
      }
    }
    return null
  }

  private fun initTracking() {
    val adPreferences = lazy<AdPreferences>(LazyThreadSafetyMode.SYNCHRONIZED) {
      get<AdPreferences>()
    }.value
    Ads.init(this, appLifecycle, analytics, adPreferences, settings)
  }

  private fun initCrashlytics() {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
  }

  private fun initFacebook() {
    // The application id and client token are set before sdkInitialize reads them.
    FacebookSdk.setApplicationId(FACEBOOK_APP_ID)
    FacebookSdk
      .setClientToken(getString(R.string.facebook_client_token))
    FacebookSdk.sdkInitialize(this)
  }

  private fun observeLifecycle() {
    // On stop, a COLLAPSE event is sent with the last screen's parameters, or with an empty map if
    // there are none.
    appLifecycle.addListener(object : Lifecycle {
      override fun stop() {
        analytics.event(AnalyticsEvent.COLLAPSE.buildNoArg(), analytics.lastScreen
                ?: emptyMap())
      }
    })
    // ProcessLifecycleOwner gives appLifecycle app-wide start and stop events, not per-activity
    // ones.
    ProcessLifecycleOwner.get()
      .lifecycle
      .addObserver(appLifecycle)
  }

  private fun initAnalytics() {
    RemoteConfig.configure(this, settings)
    RemoteConfig.configureFirebase(FirebaseRemoteConfig.getInstance())
  }

  private fun setupErrorHandler() {
    // Receives Rx errors that had no subscriber left to take them; the cause is tested because
    // such errors arrive wrapped. The listed network, timeout, server and cancellation causes are
    // only logged, and any other error goes to the current thread's uncaught exception handler, or
    // nowhere if the thread has none.
    RxJavaPlugins.setErrorHandler { e: Throwable ->
      // our group of errors that we wont to ignore
      Log.e("UNDELIVERED", "Undeliverable exception received, parent ${e.cause}", e)
      if (e.cause != null && (e.cause is UnknownHostException ||
              e.cause is SocketTimeoutException ||
              e.cause is ApolloNetworkException ||
              e.cause is TimeoutException ||
              e.cause is ConnectException ||
              e.cause is ServerErrorException ||
              e.cause is ApolloCanceledException)) {
        // ignore
        return@setErrorHandler
      } else {
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, e)
      }
    }
  }

  private fun initActivityMonitor() {
    DisplayHelper.setAppContext(this)
  }

  private fun initNavigation() {
    navigator.observeSocket()
  }

  private fun isMainProcess() = currentProcessName() == packageName

  private fun registerScreenListener() {
    analytics.setListener(object : Navigator {
      override fun navigate(screen: Map<String, Any>, activity: Activity?) {
        // The depth grows for every screen, even when no activity is given. Exactly at depth 4 the
        // bonus request runs, and its callback may show an interstitial; at any other depth an
        // interstitial is shown directly if one is ready.
        val sessionDepth = Ads.incrementSessionDepth(screen, activity is MainActivity)
        if (activity == null) return

        if (sessionDepth == 4) {
          sendScreenView(WeakReference(activity), screen)
        } else {
          Ads.showInterstitialIfReady(WeakReference(activity))
        }
      }
    })
  }

  /** The share chooser reports the picked target with the app_chooser_receiver broadcast. */
  private fun registerShareReceiver() {
    val filter = IntentFilter("app_chooser_receiver")
    // From API 33 the receiver is registered as not exported, so broadcasts from other apps don't
    // reach it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(ShareReceiver(analytics), filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
      registerReceiver(ShareReceiver(analytics), filter)
    }
  }

  /**
   * Each call wraps the current value, so callers may receive a reference to null.
   */
  override fun weakActivity(): WeakReference<Activity?> = WeakReference(currentActivity)

  override fun onCreate() {
    super.onCreate()
    // Koin must start first, because the lazy fields and the init steps below resolve their
    // objects through it.
    startKoin {
      androidContext(this@App)
      modules(appModule, secondaryModule, analyticsModule, app.chat.di.chatModule, app.chat.di.module, navigationModule)
    }
    initFacebook()
    initActivityMonitor()

    // Only the main process runs this branch; other processes of the app stop after the Facebook
    // and display setup.
    when {
      isMainProcess() -> {

        setupErrorHandler()
        // each start of the app is a session (the rate card, betting, daily bonus and ads read the count)
        settings.intPreference("count_sessions", 0).let { it.set(it.get() + 1) }
        initAnalytics()

        initTracking()
        initCrashlytics()
        initNavigation()
        observeLifecycle()
        registerScreenListener()
        registerShareReceiver()

        registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
          override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
          }

          override fun onActivityPaused(activity: Activity) {
            currentActivity = null
          }

          override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = activity
          }
        })
      }
    }
  }

  companion object {
    /**
     * Binds IntentFactory as one shared instance built with the application context.
     */
    private val navigationModule = module {
      single<IntentFactory> { IntentFactoryImpl(androidContext()) }
    }

    // facebook app id
    private const val FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID"
  }
}
