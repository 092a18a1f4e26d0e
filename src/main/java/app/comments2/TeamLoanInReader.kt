/*
 * Wraps TeamLoanIn.map as a Function1 object that builds a TeamLoanIn from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.TeamLoanIn
import com.apollographql.apollo.api.internal.ResponseReader

object TeamLoanInReader : Function1<ResponseReader, TeamLoanIn> {
    override fun invoke(reader: ResponseReader): TeamLoanIn {
        return TeamLoanIn.map(reader)
    }
}
