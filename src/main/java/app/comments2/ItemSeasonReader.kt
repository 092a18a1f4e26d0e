/*
 * Wraps ItemSeason.map as a Function1 object that builds an ItemSeason from the ResponseReader it
 * is given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.ItemSeason
import com.apollographql.apollo.api.internal.ResponseReader

object ItemSeasonReader : Function1<ResponseReader, ItemSeason> {
    override fun invoke(reader: ResponseReader): ItemSeason {
        return ItemSeason.map(reader)
    }
}
