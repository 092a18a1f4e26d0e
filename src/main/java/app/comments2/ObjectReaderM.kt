/*
 * Wraps AsBlogPost.map as a function object that builds the blog-post variant from a response
 * reader.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.AsBlogPost

internal object ObjectReaderM : Function1<ResponseReader, AsBlogPost> {
    override fun invoke(reader: ResponseReader): AsBlogPost {
        return AsBlogPost.map(reader)
    }
}
