/*
 * Exposes the team-form conversion as a BaseDataMapper, forwarding its logo, kit and last-five
 * mappers to toTeamForm; a null fragment maps to null.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.TeamEntity
import base.BaseDataMapper

class TeamFormMapper( private val logoMapper: AltNameMapper, private val kitMapper: NameMapper,private val lastFiveMapper: FormResultMapper) :
    BaseDataMapper<StatTeamChildFragment, TeamEntity>() {
    override fun mapEntity(fragment: StatTeamChildFragment?): TeamEntity? {
        return fragment?.toTeamForm(logoMapper, kitMapper, lastFiveMapper)
    }
}
