package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object around Match.invoke, so it can be passed as a reader.
 */
internal object MatchReader : Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
