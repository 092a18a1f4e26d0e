/*
 * Writes each LastFive in a list as one object in a response list writer, keeping list order.
 */
package app.fragments

import app.fragments.TeamStatFragment.LastFive
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LastFiveListWriter : Function2<List<LastFive?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(p1: List<LastFive?>?, p2: ResponseWriter.ListItemWriter) {
        writeList(list = p1, listItemWriter = p2)
    }

    /**
     * A null list writes nothing, and a null element passes a null marshaller to writeObject.
     */
    fun writeList(list: List<LastFive?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
