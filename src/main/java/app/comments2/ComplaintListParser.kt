/*
 * Reads one list element as a GetPlayerByIdQuery.Item by passing the object at that position to
 * ComplaintParser.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Item
import com.apollographql.apollo.api.internal.ResponseReader

object ComplaintListParser : Function1<ResponseReader.ListItemReader, Item> {
  override fun invoke(reader: ResponseReader.ListItemReader): Item = reader.readObject(ComplaintParser)
}
