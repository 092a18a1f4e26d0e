/*
 * Turns a ResponseReader into a Match by delegating to Match.invoke; MatchItemReader relies on it
 * to read each list element.
 */
package app.fragments

import app.fragments.MatchEvents.Match
import com.apollographql.apollo.api.internal.ResponseReader

object MatchReader : Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
