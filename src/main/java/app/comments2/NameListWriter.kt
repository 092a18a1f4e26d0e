/*
 * Writes a nullable list of Nationality objects into a ListItemWriter, one object item per
 * element; a null list writes nothing.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Nationality
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object NameListWriter : Function2<List<Nationality>?, ListItemWriter, Unit> {
    override fun invoke(
        list: List<Nationality>?,
        listItemWriter: ListItemWriter
    ) {
        // The elements are non-null by type, so marshaller is called on every one with no null
        // check.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
