/*
 * Wraps PlayerStatTeamMatchFragment.map as a singleton function, building the fragment from a
 * ResponseReader with the same call AwayFragmentReader makes.
 */
package app.comments2

import app.fragments.PlayerStatTeamMatchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object HomeFragmentReader : Function1<ResponseReader, PlayerStatTeamMatchFragment> {
    override fun invoke(reader: ResponseReader): PlayerStatTeamMatchFragment {
        return PlayerStatTeamMatchFragment.map(reader)
    }
}
