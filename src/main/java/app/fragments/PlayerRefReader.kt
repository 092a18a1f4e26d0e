/*
 * Turns a ResponseReader into the type imported here as PlayerRef by delegating to its invoke,
 * unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player6 as PlayerRef
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerRefReader : Function1<ResponseReader, PlayerRef> {
    override fun invoke(reader: ResponseReader): PlayerRef = PlayerRef.invoke(reader)
}
