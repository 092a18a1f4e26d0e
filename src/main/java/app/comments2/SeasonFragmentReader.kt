package app.comments2

import app.fragments.PlayerBadge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses into PlayerBadge, exactly as MatchSeasonFragmentReader does.
 */
object SeasonFragmentReader : Function1<ResponseReader, PlayerBadge> {
    override fun invoke(reader: ResponseReader): PlayerBadge {
        return PlayerBadge.map(reader)
    }
}
