/*
 * Wraps BlogPostFragment.Mapper.map as a function object, so it can be passed wherever a reader
 * callback is expected.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.BlogPostFragment

internal object ItemReaderA : Function1<ResponseReader, BlogPostFragment> {
    override fun invoke(reader: ResponseReader): BlogPostFragment {
        return BlogPostFragment.Mapper.map(reader)
    }
}
