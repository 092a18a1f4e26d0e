package app.mapping

import app.fragments.TournamentSeasonFragment
import app.sports.entity.TournamentEntity
import base.BaseDataMapper

class LeagueMapper : BaseDataMapper<TournamentSeasonFragment, TournamentEntity>() {
    /**
     * Gives null for a null fragment, else the toLeague result.
     */
    override fun mapEntity(fragment: TournamentSeasonFragment?): TournamentEntity? {
        return fragment?.toLeague()
    }
}
