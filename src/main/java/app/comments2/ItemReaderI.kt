/*
 * Wraps ListOfRecentEvent.map as a function object, which the list reader uses to build each
 * recent event.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.ListOfRecentEvent

internal object ItemReaderI : Function1<ResponseReader, ListOfRecentEvent> {
    override fun invoke(reader: ResponseReader): ListOfRecentEvent {
        return ListOfRecentEvent.map(reader)
    }
}
