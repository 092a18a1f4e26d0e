package app.socket

import android.annotation.SuppressLint
import android.util.Log
import app.graphql.request.GraphQLRequest
import bb.b_2
import etalon.sports.ru.extension.handleError
import java.util.Collections

class SubscriptionManager(private val socketApi: SocketApi) {

    /**
     * Iterating a synchronized list must hold the list's own monitor, as logSubscriptions does.
     */
    private val subscriptions: MutableList<SubscriptionGraphQLBody<GraphQLRequest>> = Collections.synchronizedList(ArrayList())

    @SuppressLint("CheckResult")
    fun observeSocket() {
        socketApi.observeEvents()
            .Y(dr.a_2.b())
            .M(dr.a_2.b())
            .U(::onEvent, ::onError)
    }
    private fun onEvent(event: b_2) {
        // A connection event triggers resending every stored subscription body.
        if (isConnectionEvent(event)) {
            resubscribeAll()
        }
        // The list is logged on every event, not only connection events.
        logSubscriptions(event.toString())
    }

    /**
     * Stream errors go to handleError instead of being thrown.
     */
    private fun onError(e: Throwable) {
        e.handleError()
    }

    private fun isConnectionEvent(event: b_2): Boolean =
        event is b_2.e_2

    private fun logSubscriptions(s: String) {
        Log.d("AppSocket", "Active Subscription List ($s):")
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
