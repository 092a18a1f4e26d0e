/*
 * Wraps Action.map as a function object that turns a response reader into the query's Action.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Action

internal object ObjectReaderI : Function1<ResponseReader, Action> {
    override fun invoke(reader: ResponseReader): Action {
        return Action.map(reader)
    }
}
