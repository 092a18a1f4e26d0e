package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.TeamEntity
import base.BaseDataMapper

class TeamFormMapper( private val logoMapper: AltNameMapper, private val kitMapper: NameMapper,private val lastFiveMapper: FormResultMapper) :
    BaseDataMapper<StatTeamFragment, TeamEntity>() {
    /**
     * A null fragment gives null. The last-five results go through FormResultMapper.
     */
    override fun mapEntity(fragment: StatTeamFragment?): TeamEntity? {
        return fragment?.toTeamForm(logoMapper, kitMapper, lastFiveMapper)
    }
}
