/*
 * Wraps Comment.map as a function object that turns a response reader into the query's Comment.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Comment

internal object ObjectReaderD : Function1<ResponseReader, Comment> {
    override fun invoke(reader: ResponseReader): Comment {
        return Comment.map(reader)
    }
}
