/*
 * Gives Apollo a ResponseFieldMapper that builds the query's Data by passing the whole response
 * reader to Data.map.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.comments2.UserNotificationQuery.Data

class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
    }
}
