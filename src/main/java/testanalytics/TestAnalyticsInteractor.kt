package testanalytics

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the analytics stream for the developer menu's log while analytics logging is on.
 */
interface TestAnalyticsInteractor {

    /** Starts recording every (event, screen, properties) item the stream emits from now on. */
    fun observeEvents(events: Flow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any>?>>)

    /** The recorded items as JSON text, newest first; an absent part is null. */
    fun getEvents(): List<Triple<String?, String?, String?>>
}
