/*
 * Wraps Away.map as a Function1 object that builds an Away from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Away
import com.apollographql.apollo.api.internal.ResponseReader

object AwayReader : Function1<ResponseReader, Away> {
    override fun invoke(reader: ResponseReader): Away {
        return Away.map(reader)
    }
}
