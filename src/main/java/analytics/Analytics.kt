/*
 * Sends screen views, events and property updates through one shared flow to a fixed list of
 * trackers. Each public call snapshots the push payload, packs it with the event and screen maps
 * into a Triple and emits it on the app scope. A collector started in init routes each triple by
 * which of its slots are null.
 */
package analytics

import analytics2.AppAnalytics
import app.analytics.YandexAnalyticsTracker
import android.app.Activity
import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import preferences.Preferences
import app.scope.ScopeProvider
import testanalytics.TestAnalyticsInteractor

class Analytics(
    private val properties: PushInfo,
    private val appScopeProvider: ScopeProvider,
    private val testAnalyticsInteractor: TestAnalyticsInteractor,
    private val mainPreferences: Preferences,
    app: Application,
    gson: Gson
) {
    var lastScreen: Map<String, Any>? = null
        private set
    private var listener: Navigator? = null

    /**
     * The extra buffer of 50 lets emit return without waiting while the collector is busy. A null
     * slot tells the collector which call produced the triple.
     */
    private val eventFlow =
        MutableSharedFlow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any>?>>(extraBufferCapacity = 50)
    private val trackers: List<AnalyticsTracker>
            by lazy(LazyThreadSafetyMode.NONE) { listOf(AppAnalytics(app, gson), YandexAnalyticsTracker(app, gson)) }

    fun event(event: Map<String, Any>, screen: Map<String, Any>) {
        val triple = Triple(event, screen, properties.buildPayload().toMap())
        appScopeProvider.scope().launch { eventFlow.emit(triple) }
    }

    fun property() {
        appScopeProvider.scope().launch { eventFlow.emit(Triple(null, null, properties.buildPayload().toMap())) }
    }

    fun screen(screen: Map<String, Any>, activity: Activity?) {
        val lastScreenKeys = lastScreen?.keys
        // Values views of most maps compare by identity, so compare their contents as lists
        if (lastScreenKeys == screen.keys && lastScreen?.values?.toList() == screen.values.toList()) {
            return
        }

        // The list comparison depends on iteration order, so a map with the same entries in a
        // different order counts as new and is sent again.
        lastScreen = screen
        val triple = Triple(null, screen, properties.buildPayload().toMap())
        appScopeProvider.scope().launch { eventFlow.emit(triple) }
        listener?.navigate(screen, activity)
    }

    private fun startObserveAnalytics() {
        appScopeProvider
            .scope()
            .launch {
                eventFlow
                    .onStart {
                        // The flag is read only once, when collection starts, so later changes to
                        // it are not picked up.
                        if (mainPreferences.getBoolean("analytics_logging_enable", false)) {
                            testAnalyticsInteractor.observeEvents(eventFlow)
                        }
                    }
                    .collect { (event, screen, property) ->
                        when {
                            // An event with a screen goes to onEvent and a screen alone goes to
                            // onScreen. Triples from property(), with both slots null, go to
                            // onProperty, and absent properties become an empty map.
                            event != null && screen != null -> trackers.forEach { it.onEvent(event, screen, property.orEmpty()) }
                            screen != null -> trackers.forEach { it.onScreen(screen, property.orEmpty()) }
                            else -> trackers.forEach { it.onProperty(property.orEmpty()) }
                        }
                    }
            }
    }

    fun setListener(listener: Navigator?) {
        this.listener = listener
    }

    /**
     * The init block runs after the property initializers above, so eventFlow already exists when
     * collection starts.
     */
    init {
        startObserveAnalytics()
    }
}
