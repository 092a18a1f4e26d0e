/*
 * Wraps Career.map as a Function1 object, and CareerListReader passes it to readObject for each
 * list element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Career
import com.apollographql.apollo.api.internal.ResponseReader

object CareerReader : Function1<ResponseReader, Career> {
    override fun invoke(reader: ResponseReader): Career {
        return Career.map(reader)
    }
}
