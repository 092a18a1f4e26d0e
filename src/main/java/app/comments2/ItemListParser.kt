/*
 * Reads one list element as a YearTeams object by passing the reader at that position to
 * NestedItemParser.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.YearTeams
import com.apollographql.apollo.api.internal.ResponseReader

object ItemListParser : Function1<ResponseReader.ListItemReader, YearTeams> {
  override fun invoke(reader: ResponseReader.ListItemReader): YearTeams = reader.readObject(NestedItemParser)
}
