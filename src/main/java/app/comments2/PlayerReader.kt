/*
 * Wraps Player.map as a Function1 object that builds a Player from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Player
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerReader : Function1<ResponseReader, Player> {
    override fun invoke(reader: ResponseReader): Player {
        return Player.map(reader)
    }
}
