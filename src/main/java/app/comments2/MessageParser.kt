/*
 * Function object that reads a PlayerTeamFragment from a ResponseReader by delegating straight to
 * PlayerTeamFragment.map.
 */
package app.comments2

import app.fragments.PlayerTeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MessageParser : Function1<ResponseReader, PlayerTeamFragment> {
  override fun invoke(reader: ResponseReader): PlayerTeamFragment = PlayerTeamFragment.map(reader)
}
