/*
 * Turns a ResponseReader into the type imported here as OffTargetPlayer by delegating to its
 * invoke and returning the result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player9 as OffTargetPlayer
import com.apollographql.apollo.api.internal.ResponseReader

object OffTargetPlayerReader : Function1<ResponseReader, OffTargetPlayer> {
    override fun invoke(reader: ResponseReader): OffTargetPlayer = OffTargetPlayer.invoke(reader)
}
