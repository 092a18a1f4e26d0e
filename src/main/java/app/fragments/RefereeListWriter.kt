/*
 * Writes a nullable list of Referee elements into an Apollo ListItemWriter, one object entry per
 * element, in list order.
 */
package app.fragments

import app.fragments.MatchEvents.Referee
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object RefereeListWriter : Function2<List<Referee?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Referee?>?, listItemWriter: ListItemWriter): Unit {
        this.writeItems(list, listItemWriter)
    }

    /**
     * A null list writes nothing, and a null element becomes a null object entry. Other elements
     * are written through their marshaller property, which is read here rather than called.
     */
    fun writeItems(list: List<Referee?>?, listItemWriter: ListItemWriter): Unit {
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                listItemWriter.writeObject(if (item == null) null else item.marshaller)
            }
        }
    }
}
