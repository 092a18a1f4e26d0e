/*
 * Wraps AsReplyAction.map as a function object that builds the reply-action variant from a
 * response reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsReplyAction

internal object ObjectReaderC : Function1<ResponseReader, AsReplyAction> {
    override fun invoke(reader: ResponseReader): AsReplyAction {
        return AsReplyAction.map(reader)
    }
}
