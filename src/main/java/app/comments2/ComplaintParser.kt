/*
 * Maps a ResponseReader onto a GetPlayerByIdQuery.Item through Item.map; ComplaintListParser uses
 * it for each element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Item
import com.apollographql.apollo.api.internal.ResponseReader

object ComplaintParser : Function1<ResponseReader, Item> {
  override fun invoke(reader: ResponseReader): Item = Item.map(reader)
}
