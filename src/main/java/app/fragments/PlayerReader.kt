/*
 * Turns a ResponseReader into a Player by delegating to Player.invoke and returning its result
 * unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerReader : Function1<ResponseReader, Player> {
    override fun invoke(reader: ResponseReader): Player = Player.invoke(reader)
}
