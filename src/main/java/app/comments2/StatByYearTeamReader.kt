/*
 * Wraps StatByYearTeam.map as a Function1 object, and StatByYearTeamListReader passes it to
 * readObject for each list element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.StatByYearTeam
import com.apollographql.apollo.api.internal.ResponseReader

object StatByYearTeamReader : Function1<ResponseReader, StatByYearTeam> {
    override fun invoke(reader: ResponseReader): StatByYearTeam {
        return StatByYearTeam.map(reader)
    }
}
