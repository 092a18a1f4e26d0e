/*
 * Wraps the tournament-season-to-TournamentEntity conversion as a BaseDataMapper, returning null
 * for a null fragment.
 */
package app.mapping

import app.fragments.TournamentSeasonMatchFragment
import app.sports.entity.TournamentEntity
import base.BaseDataMapper

class LeagueMapper : BaseDataMapper<TournamentSeasonMatchFragment, TournamentEntity>() {
    override fun mapEntity(fragment: TournamentSeasonMatchFragment?): TournamentEntity? {
        return fragment?.toLeague()
    }
}
