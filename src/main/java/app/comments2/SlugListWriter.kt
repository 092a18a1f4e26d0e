/*
 * Writes a nullable list of Career objects into a ListItemWriter, one object item per element, in
 * the list's order.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Career
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object SlugListWriter : Function2<List<Career?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Career?>?, listItemWriter: ListItemWriter) {
        // A null list writes no items, and a null element is written as a null object, since
        // value?.marshaller() is null.
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
