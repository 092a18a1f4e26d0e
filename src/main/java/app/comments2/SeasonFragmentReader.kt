/*
 * Calls PlayerSeasonFragment.map on the given ResponseReader and returns the fragment it builds,
 * with nothing read or changed on top of that.
 */
package app.comments2

import app.fragments.PlayerSeasonFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses into PlayerSeasonFragment, exactly as MatchSeasonFragmentReader does.
 */
object SeasonFragmentReader : Function1<ResponseReader, PlayerSeasonFragment> {
    override fun invoke(reader: ResponseReader): PlayerSeasonFragment {
        return PlayerSeasonFragment.map(reader)
    }
}
