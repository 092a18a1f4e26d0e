package app.comments2

import app.fragments.PlayerBadge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Identical to SeasonFragmentReader; both delegate to PlayerBadge.invoke.
 */
object MatchSeasonFragmentReader : Function1<ResponseReader, PlayerBadge> {
    override fun invoke(reader: ResponseReader): PlayerBadge {
        return PlayerBadge.map(reader)
    }
}
