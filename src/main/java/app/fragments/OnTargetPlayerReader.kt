/*
 * Turns a ResponseReader into the type imported here as OnTargetPlayer by delegating to its invoke
 * and returning the result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player8 as OnTargetPlayer
import com.apollographql.apollo.api.internal.ResponseReader

object OnTargetPlayerReader : Function1<ResponseReader, OnTargetPlayer> {
    override fun invoke(reader: ResponseReader): OnTargetPlayer = OnTargetPlayer.invoke(reader)
}
