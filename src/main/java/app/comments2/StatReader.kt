/*
 * Wraps Stat.map as a Function1 object, and StatListReader passes it to readObject for each list
 * element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Stat
import com.apollographql.apollo.api.internal.ResponseReader

object StatReader : Function1<ResponseReader, Stat> {
    override fun invoke(reader: ResponseReader): Stat {
        return Stat.map(reader)
    }
}
