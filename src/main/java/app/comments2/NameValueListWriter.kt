/*
 * Writes a nullable list of Stat objects into a ListItemWriter, one object item per element, in
 * the list's order.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Stat
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object NameValueListWriter : Function2<List<Stat?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Stat?>?, listItemWriter: ListItemWriter) {
        // A null list writes no items, and a null element is written as a null object through
        // value?.marshaller().
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
