/*
 * Turns a ResponseReader into a PlayerThreeRef by delegating to PlayerThreeRef.invoke and
 * returning its result without any change.
 */
package app.fragments

import app.fragments.MatchEvents.PlayerThreeRef
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerThreeRefReader : Function1<ResponseReader, PlayerThreeRef> {
    override fun invoke(reader: ResponseReader): PlayerThreeRef = PlayerThreeRef.invoke(reader)
}
