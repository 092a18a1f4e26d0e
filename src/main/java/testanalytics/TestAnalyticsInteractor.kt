package testanalytics

import kotlinx.coroutines.flow.SharedFlow

/**
 * Keeps the analytics traffic for the developer menu's analytics screen while
 * "analytics_logging_enable" is on.
 */
interface TestAnalyticsInteractor {
    /** Starts recording every event, screen and property update the flow carries. */
    fun observeEvents(events: SharedFlow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any>?>>)

    /** The recorded lines so far, oldest first: kind, name and the JSON of the whole item. */
    fun getEvents(): List<Triple<String, String, String>>
}
