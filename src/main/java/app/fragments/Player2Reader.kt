/*
 * Turns a ResponseReader into a Player2 by delegating to Player2.invoke and returning its result
 * unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player2
import com.apollographql.apollo.api.internal.ResponseReader

object Player2Reader : Function1<ResponseReader, Player2> {
    override fun invoke(reader: ResponseReader): Player2 = Player2.invoke(reader)
}
