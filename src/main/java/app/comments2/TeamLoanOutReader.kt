/*
 * Wraps TeamLoanOut.map as a Function1 object that builds a TeamLoanOut from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.TeamLoanOut
import com.apollographql.apollo.api.internal.ResponseReader

object TeamLoanOutReader : Function1<ResponseReader, TeamLoanOut> {
    override fun invoke(reader: ResponseReader): TeamLoanOut {
        return TeamLoanOut.map(reader)
    }
}
