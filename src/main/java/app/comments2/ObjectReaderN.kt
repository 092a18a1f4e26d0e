/*
 * Wraps AsChatMessage1.map as a function object that builds this second chat-message variant from
 * a reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsChatMessage1

internal object ObjectReaderN : Function1<ResponseReader, AsChatMessage1> {
    override fun invoke(reader: ResponseReader): AsChatMessage1 {
        return AsChatMessage1.map(reader)
    }
}
