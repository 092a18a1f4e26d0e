/*
 * Wraps AsChatMessage.map as a function object that builds the chat-message variant from a
 * response reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsChatMessage

internal object ObjectReaderK : Function1<ResponseReader, AsChatMessage> {
    override fun invoke(reader: ResponseReader): AsChatMessage {
        return AsChatMessage.map(reader)
    }
}
