package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object around Away.invoke, so it can be passed as a reader.
 */
internal object AwayReader : Function1<ResponseReader, Away> {
    override fun invoke(reader: ResponseReader): Away = Away.invoke(reader)
}
