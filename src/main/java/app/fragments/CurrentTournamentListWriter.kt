/*
 * Writes each CurrentTournament in a list as one object in a response list writer, keeping list
 * order.
 */
package app.fragments

import app.fragments.TeamStatFragment.CurrentTournament
import com.apollographql.apollo.api.internal.ResponseWriter

internal object CurrentTournamentListWriter : Function2<List<CurrentTournament?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(p1: List<CurrentTournament?>?, p2: ResponseWriter.ListItemWriter) {
        writeList(list = p1, listItemWriter = p2)
    }

    /**
     * A null list writes nothing, and a null element passes a null marshaller to writeObject.
     */
    fun writeList(list: List<CurrentTournament?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
