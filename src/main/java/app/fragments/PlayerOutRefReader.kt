/*
 * Turns a ResponseReader into a PlayerOutRef by delegating to PlayerOutRef.invoke and returning
 * its result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.PlayerOutRef
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerOutRefReader : Function1<ResponseReader, PlayerOutRef> {
    override fun invoke(reader: ResponseReader): PlayerOutRef = PlayerOutRef.invoke(reader)
}
