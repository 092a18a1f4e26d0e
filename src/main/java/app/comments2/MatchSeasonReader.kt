/*
 * Wraps MatchSeason.map as a Function1 object that builds a MatchSeason from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.MatchSeason
import com.apollographql.apollo.api.internal.ResponseReader

object MatchSeasonReader : Function1<ResponseReader, MatchSeason> {
    override fun invoke(reader: ResponseReader): MatchSeason {
        return MatchSeason.map(reader)
    }
}
