/*
 * Wraps CommentFragment.map as a reader callback, passing the response reader through without
 * extra handling.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.CommentFragment

internal object ItemReaderF : Function1<ResponseReader, CommentFragment> {
    override fun invoke(reader: ResponseReader): CommentFragment {
        return CommentFragment.map(reader)
    }
}
