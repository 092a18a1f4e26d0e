/*
 * Writes a nullable list of LastMatch objects into a ListItemWriter, one object item per element,
 * keeping their order.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.LastMatch
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object CodeListWriter : Function2<List<LastMatch?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<LastMatch?>?, listItemWriter: ListItemWriter) {
        // A null list writes no items, and a null element is written as a null object because
        // value?.marshaller() yields null.
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
