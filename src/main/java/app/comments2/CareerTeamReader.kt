/*
 * Wraps CareerTeam.map as a Function1 object that builds a CareerTeam from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.CareerTeam
import com.apollographql.apollo.api.internal.ResponseReader

object CareerTeamReader : Function1<ResponseReader, CareerTeam> {
    override fun invoke(reader: ResponseReader): CareerTeam {
        return CareerTeam.map(reader)
    }
}
