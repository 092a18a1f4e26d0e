package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.LastFiveEntity
import base.BaseDataMapper

class FormResultMapper : BaseDataMapper<StatTeamFragment.LastFive, LastFiveEntity>() {
    /**
     * Gives null for a null entry, else its form result.
     */
    override fun mapEntity(lastFive: StatTeamFragment.LastFive?): LastFiveEntity? {
        return  lastFive?.toFormResult()
    }
}
