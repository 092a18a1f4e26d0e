/*
 * Supplies the query's input variables: marshal writes the query's playerId under the input name
 * "playerId", typed as the ID custom scalar.
 */
package app.comments2

import api.graphql.CustomScalar
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PlayerIdWriter(private val query: GetPlayerByIdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("playerId", CustomScalar.ID, query.playerId)
    }
}
