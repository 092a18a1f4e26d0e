/*
 * Wraps ItemTeam.map as a Function1 object that builds an ItemTeam from the ResponseReader it is
 * given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.ItemTeam
import com.apollographql.apollo.api.internal.ResponseReader

object ItemTeamReader : Function1<ResponseReader, ItemTeam> {
    override fun invoke(reader: ResponseReader): ItemTeam {
        return ItemTeam.map(reader)
    }
}
