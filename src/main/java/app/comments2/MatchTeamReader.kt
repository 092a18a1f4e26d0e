/*
 * Wraps MatchTeam.map as a Function1 object that builds a MatchTeam from the ResponseReader it is
 * given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.MatchTeam
import com.apollographql.apollo.api.internal.ResponseReader

object MatchTeamReader : Function1<ResponseReader, MatchTeam> {
    override fun invoke(reader: ResponseReader): MatchTeam {
        return MatchTeam.map(reader)
    }
}
