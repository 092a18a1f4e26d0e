/*
 * Wraps AsCommentAction.map as a function object that builds the comment-action variant from a
 * response reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsCommentAction

internal object ObjectReaderA : Function1<ResponseReader, AsCommentAction> {
    override fun invoke(reader: ResponseReader): AsCommentAction {
        return AsCommentAction.map(reader)
    }
}
