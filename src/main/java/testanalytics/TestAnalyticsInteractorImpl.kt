package testanalytics

import app.scope.ScopeProvider
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TestAnalyticsInteractorImpl(
    private val scopeProvider: ScopeProvider,
    private val gson: Gson
) : TestAnalyticsInteractor {

    private val events = CopyOnWriteArrayList<Triple<String?, String?, String?>>()

    override fun observeEvents(events: Flow<Triple<Map<String, Any>?, Map<String, Any>?, Map<String, Any>?>>) {
        scopeProvider.scope().launch {
            events.collect { (event, screen, properties) ->
                this@TestAnalyticsInteractorImpl.events.add(0, Triple(event?.let(gson::toJson), screen?.let(gson::toJson), properties?.let(gson::toJson)))
            }
        }
    }

    override fun getEvents(): List<Triple<String?, String?, String?>> = events.toList()
}
