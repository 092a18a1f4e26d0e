/*
 * Wraps Match.map as a Function1 object that builds a Match from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

object MatchReader : Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match {
        return Match.map(reader)
    }
}
