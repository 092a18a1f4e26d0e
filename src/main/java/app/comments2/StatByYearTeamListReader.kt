/*
 * Reads one element of a StatByYearTeam list: readObject opens that element's nested reader and
 * hands it to StatByYearTeamReader.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.StatByYearTeam
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object StatByYearTeamListReader : Function1<ListItemReader, StatByYearTeam> {
    override fun invoke(reader: ListItemReader): StatByYearTeam {
        return reader.readObject(StatByYearTeamReader)
    }
}
