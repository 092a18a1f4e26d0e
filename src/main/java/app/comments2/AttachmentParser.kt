/*
 * Wraps PlayerTeamFragment.map as a function object that turns a ResponseReader into that
 * fragment.
 */
package app.comments2

import app.fragments.PlayerTeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

object AttachmentParser : Function1<ResponseReader, PlayerTeamFragment> {
  override fun invoke(reader: ResponseReader): PlayerTeamFragment = PlayerTeamFragment.map(reader)
}
