/*
 * Turns a ResponseReader into the type imported here as Season2 by delegating to its invoke,
 * unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Season1 as Season2
import com.apollographql.apollo.api.internal.ResponseReader

object Season2Reader : Function1<ResponseReader, Season2> {
    override fun invoke(reader: ResponseReader): Season2 = Season2.invoke(reader)
}
