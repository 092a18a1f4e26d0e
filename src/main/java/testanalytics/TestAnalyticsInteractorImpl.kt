/*
 * Collects the analytics flow on the provided scope into one shared in-memory list, with a kind,
 * name and JSON triple per item. getEvents copies that list out. Nothing is recorded until
 * observeEvents has been called.
 */
package testanalytics

import app.scope.ScopeProvider
import com.google.gson.Gson
import java.util.Collections
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TestAnalyticsInteractorImpl(
    private val gson: Gson,
    private val scopeProvider: ScopeProvider
) : TestAnalyticsInteractor {

    private val events = Collections.synchronizedList(ArrayList<Triple<String, String, String>>())

    override fun observeEvents(events: SharedFlow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any>?>>) {
        scopeProvider.scope().launch {
            events.collect { (event, screen, property) ->
                val line = when {
                    // An item with an event is logged as an event even if it also has a screen,
                    // with the screen's entries merged into its JSON. On a key clash the screen
                    // value wins. The name is the first key, or empty for an empty map.
                    event != null -> Triple("event", event.keys.firstOrNull().orEmpty(), gson.toJson(event + screen.orEmpty()))
                    screen != null -> Triple("screen", screen.keys.firstOrNull().orEmpty(), gson.toJson(screen))
                    else -> Triple("property", "", gson.toJson(property))
                }
                // The qualified this is needed because the flow parameter shadows the list field.
                this@TestAnalyticsInteractorImpl.events.add(line)
            }
        }
    }

    /**
     * Iterating a synchronizedList needs its lock, so the copy is taken inside it and later adds
     * don't touch it.
     */
    override fun getEvents(): List<Triple<String, String, String>> = synchronized(events) { events.toList() }
}
