/*
 * Writes a nullable list of TimelineEvent elements into an Apollo ListItemWriter, one object entry
 * per element, in list order.
 */
package app.fragments

import app.fragments.MatchEvents.TimelineEvent
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object TimelineEventListWriter : Function2<List<TimelineEvent?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<TimelineEvent?>?, listItemWriter: ListItemWriter): Unit {
        this.writeItems(list, listItemWriter)
    }

    /**
     * A null list writes nothing. A null element becomes a null object entry, so positions stay
     * aligned. Any other element is written through createMarshaller(), not marshaller().
     */
    fun writeItems(list: List<TimelineEvent?>?, listItemWriter: ListItemWriter): Unit {
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                listItemWriter.writeObject(if (item == null) null else item.createMarshaller())
            }
        }
    }
}
