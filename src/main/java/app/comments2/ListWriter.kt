package app.comments2

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import app.comments2.UserNotificationQuery.ListOfRecentEvent

/** Writes every recent event of a possibly missing list as an object item. */
internal object ListWriter : Function2<List<ListOfRecentEvent>?, ListItemWriter, Unit> {
    fun writeListItems(items: List<ListOfRecentEvent>?, listItemWriter: ListItemWriter) {
        // A null list writes no items, so it produces the same output as an empty list.
        items?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }

    /**
     * Function2 entry point that delegates, so both call forms behave identically.
     */
    override fun invoke(p1: List<ListOfRecentEvent>?, p2: ListItemWriter) {
        writeListItems(p1, p2)
    }
}
