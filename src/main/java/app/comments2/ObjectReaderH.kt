/*
 * Wraps UserNotificationQueries.map as a function object, letting the query's top-level
 * notifications object be read through a callback.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.UserNotificationQueries

internal object ObjectReaderH : Function1<ResponseReader, UserNotificationQueries> {
    override fun invoke(reader: ResponseReader): UserNotificationQueries {
        return UserNotificationQueries.map(reader)
    }
}
