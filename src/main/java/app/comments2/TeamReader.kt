/*
 * Wraps Team.map as a Function1 object that builds a Team from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Team
import com.apollographql.apollo.api.internal.ResponseReader

object TeamReader : Function1<ResponseReader, Team> {
    override fun invoke(reader: ResponseReader): Team {
        return Team.map(reader)
    }
}
