/*
 * Wraps Message.map as a function object that turns a response reader into the query's Message.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Message

internal object ObjectReaderG : Function1<ResponseReader, Message> {
    override fun invoke(reader: ResponseReader): Message {
        return Message.map(reader)
    }
}
