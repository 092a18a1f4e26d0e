/*
 * Wraps AsComment1.map as a function object that builds this second comment variant from a reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsComment1

internal object ObjectReaderO : Function1<ResponseReader, AsComment1> {
    override fun invoke(reader: ResponseReader): AsComment1 {
        return AsComment1.map(reader)
    }
}
