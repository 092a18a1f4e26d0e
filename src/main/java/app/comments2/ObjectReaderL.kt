/*
 * Wraps AsComment.map as a function object that builds the comment variant from a response reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsComment

internal object ObjectReaderL : Function1<ResponseReader, AsComment> {
    override fun invoke(reader: ResponseReader): AsComment {
        return AsComment.map(reader)
    }
}
