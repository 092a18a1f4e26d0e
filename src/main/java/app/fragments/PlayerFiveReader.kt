/*
 * Turns a ResponseReader into a PlayerFive by delegating to PlayerFive.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.PlayerFive
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerFiveReader : Function1<ResponseReader, PlayerFive> {
    override fun invoke(reader: ResponseReader): PlayerFive = PlayerFive.invoke(reader)
}
