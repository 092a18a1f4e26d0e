package app.mapping

import app.fragments.StatTeamMatchStatFragment
import app.sports.entity.ScoreEntity
import base.BaseDataMapper

class CompetitionMapper : BaseDataMapper<StatTeamMatchStatFragment, ScoreEntity>() {
    /**
     * Gives null for a null fragment, else the statistics built by map().
     */
    override fun mapEntity(fragment: StatTeamMatchStatFragment?): ScoreEntity? {
        return fragment?.map()
    }
}
