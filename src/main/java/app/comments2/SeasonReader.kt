/*
 * Wraps Season.map as a Function1 object that builds a Season from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Season
import com.apollographql.apollo.api.internal.ResponseReader

object SeasonReader : Function1<ResponseReader, Season> {
    override fun invoke(reader: ResponseReader): Season {
        return Season.map(reader)
    }
}
