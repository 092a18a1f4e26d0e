/*
 * Reads one element of a LastMatch list: readObject opens that element's nested reader and passes
 * it to LastMatchReader to build it.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.LastMatch
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object LastMatchListReader : Function1<ListItemReader, LastMatch> {
    override fun invoke(reader: ListItemReader): LastMatch {
        return reader.readObject(LastMatchReader)
    }
}
