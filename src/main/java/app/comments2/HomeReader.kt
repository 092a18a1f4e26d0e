/*
 * Wraps Home.map as a Function1 object that builds a Home from the ResponseReader it is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Home
import com.apollographql.apollo.api.internal.ResponseReader

object HomeReader : Function1<ResponseReader, Home> {
    override fun invoke(reader: ResponseReader): Home {
        return Home.map(reader)
    }
}
