/*
 * BaseDataMapper turning a StatTeamMatchFragment into a SideEntity through the map extension and
 * its TeamFormMapper; null input maps to null.
 */
package app.mapping

import app.fragments.StatTeamMatchFragment
import app.sports.entity.SideEntity
import base.BaseDataMapper

class TeamMatchMapper(
    private val teamMatchEntityDataMapper: TeamFormMapper
) : BaseDataMapper<StatTeamMatchFragment?, SideEntity?>() {
    override fun map(item: StatTeamMatchFragment?): SideEntity? {
        return item?.map(teamFormMapper = teamMatchEntityDataMapper)
    }
}
