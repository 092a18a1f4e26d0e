/*
 * Builds a PlayerSeasonFragment by calling its map function on the given ResponseReader and
 * returns that result unchanged, adding no parsing of its own.
 */
package app.comments2

import app.fragments.PlayerSeasonFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Identical to SeasonFragmentReader; both delegate to PlayerSeasonFragment.invoke.
 */
object MatchSeasonFragmentReader : Function1<ResponseReader, PlayerSeasonFragment> {
    override fun invoke(reader: ResponseReader): PlayerSeasonFragment {
        return PlayerSeasonFragment.map(reader)
    }
}
