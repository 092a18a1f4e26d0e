/*
 * Wraps ChatMessageFragment.map as a function object, so a chat message fragment can be read
 * through a callback.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.ChatMessageFragment

internal object ItemReaderC : Function1<ResponseReader, ChatMessageFragment> {
    override fun invoke(reader: ResponseReader): ChatMessageFragment {
        return ChatMessageFragment.map(reader)
    }
}
