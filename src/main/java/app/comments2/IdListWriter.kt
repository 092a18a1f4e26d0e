/*
 * Writes a nullable list of StatByYearTeam objects into a ListItemWriter, one object item per
 * element, in the list's order.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.StatByYearTeam
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object IdListWriter : Function2<List<StatByYearTeam?>?, ListItemWriter, Unit> {
    override fun invoke(
        list: List<StatByYearTeam?>?,
        listItemWriter: ListItemWriter
    ) {
        // A null list produces no items, while each null element is still written, as a null
        // object, since value?.marshaller() is null.
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
