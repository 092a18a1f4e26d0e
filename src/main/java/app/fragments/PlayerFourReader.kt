/*
 * Turns a ResponseReader into a PlayerFour by delegating to PlayerFour.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.PlayerFour
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerFourReader : Function1<ResponseReader, PlayerFour> {
    override fun invoke(reader: ResponseReader): PlayerFour = PlayerFour.invoke(reader)
}
