/*
 * Wraps PlayerStatTeamMatchFragment.map as a singleton function that builds the fragment from a
 * ResponseReader, the same call HomeFragmentReader makes.
 */
package app.comments2

import app.fragments.PlayerStatTeamMatchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object AwayFragmentReader : Function1<ResponseReader, PlayerStatTeamMatchFragment> {
    override fun invoke(reader: ResponseReader): PlayerStatTeamMatchFragment {
        return PlayerStatTeamMatchFragment.map(reader)
    }
}
