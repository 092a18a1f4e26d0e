/*
 * Turns a ResponseReader into a PlayerInRef by delegating to PlayerInRef.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.PlayerInRef
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerInRefReader : Function1<ResponseReader, PlayerInRef> {
    override fun invoke(reader: ResponseReader): PlayerInRef = PlayerInRef.invoke(reader)
}
