package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object around Tournament.invoke, so it can be passed as a reader.
 */
internal object TournamentReader : Function1<ResponseReader, Tournament> {
    override fun invoke(reader: ResponseReader): Tournament = Tournament.invoke(reader)
}
