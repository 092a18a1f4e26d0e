/*
 * Wraps ReactionObject.map as a function object that turns a response reader into the query's
 * ReactionObject.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.ReactionObject

internal object ObjectReaderE : Function1<ResponseReader, ReactionObject> {
    override fun invoke(reader: ResponseReader): ReactionObject {
        return ReactionObject.map(reader)
    }
}
