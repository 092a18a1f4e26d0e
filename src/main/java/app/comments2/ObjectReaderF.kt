/*
 * Wraps Reaction.map as a function object that turns a response reader into the query's Reaction.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Reaction

internal object ObjectReaderF : Function1<ResponseReader, Reaction> {
    override fun invoke(reader: ResponseReader): Reaction {
        return Reaction.map(reader)
    }
}
