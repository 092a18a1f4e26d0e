/*
 * Reads one list entry as a nested object, using ItemReaderI to map it into a ListOfRecentEvent.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import app.comments2.UserNotificationQuery.ListOfRecentEvent

internal object ListReaderA : Function1<ListItemReader, ListOfRecentEvent> {
    override fun invoke(reader: ListItemReader): ListOfRecentEvent {
        return reader.readObject(ItemReaderI)
    }
}
