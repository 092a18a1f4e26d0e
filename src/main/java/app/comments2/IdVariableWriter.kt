/*
 * Supplies the query's variables to Apollo by writing the query's id under the "id" key, typed as
 * the ID custom scalar.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import api.graphql.CustomScalar

/** Writes the query's "id" variable. */
class IdVariableWriter(private val query: UserNotificationQuery): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("id", CustomScalar.ID, query.id)
    }
}
