/*
 * Turns a ResponseReader into a Tournament1 by delegating to Tournament1.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Tournament1
import com.apollographql.apollo.api.internal.ResponseReader

object Tournament1Reader : Function1<ResponseReader, Tournament1> {
    override fun invoke(reader: ResponseReader): Tournament1 = Tournament1.invoke(reader)
}
