/*
 * Writes a list of Item values by handing each element's marshaller to writeObject. A null list
 * writes nothing, and a null element passes a null marshaller.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Item
import com.apollographql.apollo.api.internal.ResponseWriter

object ComplaintListWriter : Function2<List<Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    items?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
