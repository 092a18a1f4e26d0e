/*
 * Wraps ChatMessageFragment.map as a function object that turns a response reader into a chat
 * message fragment.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.ChatMessageFragment

internal object ItemReaderB : Function1<ResponseReader, ChatMessageFragment> {
    override fun invoke(reader: ResponseReader): ChatMessageFragment {
        return ChatMessageFragment.map(reader)
    }
}
