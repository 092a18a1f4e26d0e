/*
 * Maps the top-level response into Data by delegating to Data.map; the interface is typed Data?,
 * but this return type is non-null Data.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerQueryMapper : ResponseFieldMapper<Data?> {
    override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
    }
}
