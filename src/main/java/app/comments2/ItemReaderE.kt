/*
 * Wraps CommentFragment.map as a function object, so a comment fragment can be read through a
 * callback.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.CommentFragment

internal object ItemReaderE : Function1<ResponseReader, CommentFragment> {
    override fun invoke(reader: ResponseReader): CommentFragment {
        return CommentFragment.map(reader)
    }
}
