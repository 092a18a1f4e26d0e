/*
 * Turns a ResponseReader into a Player1 by delegating to Player1.invoke and returning its result
 * unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player1
import com.apollographql.apollo.api.internal.ResponseReader

object Player1Reader : Function1<ResponseReader, Player1> {
    override fun invoke(reader: ResponseReader): Player1 = Player1.invoke(reader)
}
