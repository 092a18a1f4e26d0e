/*
 * Writes each YearTeams through its own marshaller. A null list writes nothing, and a null element
 * passes a null marshaller.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.YearTeams
import com.apollographql.apollo.api.internal.ResponseWriter

object ItemListWriter : Function2<List<YearTeams?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<YearTeams?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    items?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
