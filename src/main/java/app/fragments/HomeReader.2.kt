package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object around Home.invoke, so it can be passed as a reader.
 */
internal object HomeReader : Function1<ResponseReader, Home> {
    override fun invoke(reader: ResponseReader): Home = Home.invoke(reader)
}
