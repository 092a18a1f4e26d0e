/*
 * Wraps Recipient.map as a function object that turns a response reader into the query's
 * Recipient.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Recipient

internal object ObjectReaderJ : Function1<ResponseReader, Recipient> {
    override fun invoke(reader: ResponseReader): Recipient {
        return Recipient.map(reader)
    }
}
