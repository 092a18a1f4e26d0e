/*
 * Writes a nullable list of BelneMex elements into an Apollo ListItemWriter, one object entry per
 * element, in list order.
 */
package app.fragments

import app.fragments.OtherMatchStatMatchFragment.BelneMex
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object BelneMexListWriter : Function2<List<BelneMex?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<BelneMex?>?, listItemWriter: ListItemWriter): Unit {
        this.writeItems(list, listItemWriter)
    }

    /**
     * A null list writes nothing. A null element still becomes a null object entry, so entry
     * positions match list positions. Any other element is written through its marshaller().
     */
    fun writeItems(list: List<BelneMex?>?, listItemWriter: ListItemWriter): Unit {
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                listItemWriter.writeObject(if (item == null) null else item.marshaller())
            }
        }
    }
}
