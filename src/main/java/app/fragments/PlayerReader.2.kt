package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object around Player.invoke, so it can be passed as a reader.
 */
internal object PlayerReader : Function1<ResponseReader, Player> {
    override fun invoke(reader: ResponseReader): Player = Player.invoke(reader)
}
