/*
 * Writes each BettingOdd as an object entry through its marshaller(), keeping list order. Elements
 * cannot be null here, so no null entries are produced.
 */
package app.fragments

import app.fragments.MatchEvents.BettingOdd
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object BettingOddListWriter : Function2<List<BettingOdd>?, ListItemWriter, Unit> {
    override fun invoke(list: List<BettingOdd>?, listItemWriter: ListItemWriter): Unit {
        this.writeItems(list, listItemWriter)
    }

    /**
     * A null list is skipped, so the writer receives no entries at all.
     */
    fun writeItems(list: List<BettingOdd>?, listItemWriter: ListItemWriter): Unit {
        if (list != null) {
            for (item in list) {
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}
