/*
 * Keeps a list of GraphQL subscription messages and replays them to the socket. observeSocket must
 * be called to start listening. Events arrive on the io scheduler; each connection-opened event
 * resends every stored message, and every event logs the list.
 */
package app.socket

import android.annotation.SuppressLint
import android.util.Log
import app.graphql.request.GraphQLRequest
import com.tinder.scarlet.WebSocket
import etalon.sports.ru.extension.handleError
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class SubscriptionManager(private val socketApi: SocketApi) {

    private val subscriptions: MutableList<SubscriptionGraphQLBody<GraphQLRequest>> = Collections.synchronizedList(ArrayList())

    /**
     * The returned Disposable is dropped, so listening lasts until the stream ends or errors.
     */
    @SuppressLint("CheckResult")
    fun observeSocket() {
        socketApi.observeEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::onEvent, ::onError)
    }
    private fun onEvent(event: WebSocket.Event) {
        if (isConnectionEvent(event)) {
            resubscribeAll()
        }
        logSubscriptions(event.toString())
    }

    private fun onError(e: Throwable) {
        e.handleError()
    }

    private fun isConnectionEvent(event: WebSocket.Event): Boolean =
        event is WebSocket.Event.OnConnectionOpened<*>

    private fun logSubscriptions(s: String) {
        Log.d("AppSocket", "Active Subscription List ($s):")
        // Iterating a synchronized list requires holding the list's own lock to avoid concurrent
        // modification.
        synchronized(subscriptions) {
            subscriptions.forEachIndexed { index, it -> Log.d("AppSocket", "${index + 1}) ${it.id}") }
        }
    }

    private fun resubscribeAll() {
        if (subscriptions.isNotEmpty()) {
            subscriptions.forEach { socketApi.send(it) }
        }
    }

    companion object {
    }
}
