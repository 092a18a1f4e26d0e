/*
 * Reads one element of a Career list: readObject opens that element's nested reader and hands it
 * to CareerReader, which builds the Career.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Career
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object CareerListReader : Function1<ListItemReader, Career> {
    override fun invoke(reader: ListItemReader): Career {
        return reader.readObject(CareerReader)
    }
}
