/*
 * Maps a ResponseReader onto GetPlayerByIdQuery.YearTeams with YearTeams.map; ItemListParser uses
 * it to read each list element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.YearTeams
import com.apollographql.apollo.api.internal.ResponseReader

object NestedItemParser : Function1<ResponseReader, GetPlayerByIdQuery.YearTeams> {
  override fun invoke(reader: ResponseReader): GetPlayerByIdQuery.YearTeams =
      YearTeams.map(reader)
}
