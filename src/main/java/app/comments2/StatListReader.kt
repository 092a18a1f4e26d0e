/*
 * Reads one element of a Stat list: readObject opens that element's nested reader and hands it to
 * StatReader.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Stat
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object StatListReader : Function1<ListItemReader, Stat> {
    override fun invoke(reader: ListItemReader): Stat {
        return reader.readObject(StatReader)
    }
}
