package app.socket

import app.graphql.request.GraphQLRequest
import bb.b_2
import fq.h_2

/**
 * ApiModule.createApi builds the implementation from this interface's class object.
 */
interface SocketApi {

    @db.b_2
    fun send(msg: SubscriptionGraphQLBody<GraphQLRequest>): Boolean

    @db.a_2
    fun observeEvents(): h_2<b_2>
}
