/*
 * Wraps TotalStat.map as a Function1 object that builds a TotalStat from the ResponseReader it is
 * given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.TotalStat
import com.apollographql.apollo.api.internal.ResponseReader

object TotalStatReader : Function1<ResponseReader, TotalStat> {
    override fun invoke(reader: ResponseReader): TotalStat {
        return TotalStat.map(reader)
    }
}
