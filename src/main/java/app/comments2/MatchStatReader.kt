/*
 * Wraps MatchStat.map as a Function1 object that builds a MatchStat from the ResponseReader it is
 * given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.MatchStat
import com.apollographql.apollo.api.internal.ResponseReader

object MatchStatReader : Function1<ResponseReader, MatchStat> {
    override fun invoke(reader: ResponseReader): MatchStat {
        return MatchStat.map(reader)
    }
}
