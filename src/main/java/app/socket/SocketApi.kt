/*
 * A Scarlet interface: send serializes a subscription message and returns whether it was queued,
 * and observeEvents streams connection events.
 */
package app.socket

import app.graphql.request.GraphQLRequest
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

interface SocketApi {

    @Send
    fun send(msg: SubscriptionGraphQLBody<GraphQLRequest>): Boolean

    @Receive
    fun observeEvents(): Flowable<WebSocket.Event>
}
