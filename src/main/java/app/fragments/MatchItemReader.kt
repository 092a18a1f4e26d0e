/*
 * Reads one list element as a Match by handing MatchReader to readObject, so the element's fields
 * are parsed through Match.invoke.
 */
package app.fragments

import app.fragments.MatchEvents.Match
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object MatchItemReader : Function1<ListItemReader, Match> {
    override fun invoke(reader: ListItemReader): Match = reader.readObject<Match>(MatchReader)
}
