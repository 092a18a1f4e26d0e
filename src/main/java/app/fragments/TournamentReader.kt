/*
 * Turns a ResponseReader into a Tournament by delegating to Tournament.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Tournament
import com.apollographql.apollo.api.internal.ResponseReader

object TournamentReader : Function1<ResponseReader, Tournament> {
    override fun invoke(reader: ResponseReader): Tournament = Tournament.invoke(reader)
}
