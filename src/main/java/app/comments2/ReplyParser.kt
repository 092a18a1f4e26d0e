/*
 * Turns a ResponseReader into a PlayerTeamFragment through PlayerTeamFragment.map, packaged as a
 * reusable singleton function.
 */
package app.comments2

import app.fragments.PlayerTeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ReplyParser : Function1<ResponseReader, PlayerTeamFragment> {
  override fun invoke(reader: ResponseReader): PlayerTeamFragment = PlayerTeamFragment.map(reader)
}
