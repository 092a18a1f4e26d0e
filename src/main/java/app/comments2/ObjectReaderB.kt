/*
 * Wraps AsReactionAction.map as a function object that builds the reaction-action variant from a
 * response reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsReactionAction

internal object ObjectReaderB : Function1<ResponseReader, AsReactionAction> {
    override fun invoke(reader: ResponseReader): AsReactionAction {
        return AsReactionAction.map(reader)
    }
}
