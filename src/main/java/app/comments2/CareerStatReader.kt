/*
 * Wraps CareerStat.map as a Function1 object that builds a CareerStat from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader

object CareerStatReader : Function1<ResponseReader, CareerStat> {
    override fun invoke(reader: ResponseReader): CareerStat {
        return CareerStat.map(reader)
    }
}
