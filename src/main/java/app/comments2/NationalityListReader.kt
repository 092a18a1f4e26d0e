/*
 * Reads one element of a Nationality list: readObject opens that element's nested reader and hands
 * it to NationalityReader, which builds it.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Nationality
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object NationalityListReader : Function1<ListItemReader, Nationality> {
    override fun invoke(reader: ListItemReader): Nationality {
        return reader.readObject(NationalityReader)
    }
}
