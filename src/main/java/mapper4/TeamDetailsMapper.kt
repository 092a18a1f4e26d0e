/*
 * Wraps mapTeamDetails as a BaseDataMapper that turns a full player fragment into a lineup player
 * entity, supplying the avatar and career mappers for its nested parts.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.lineup.LineupPlayerEntity
import base.BaseDataMapper

class TeamDetailsMapper(
    private val logoMapper: TeamLogoMapper,
    private val careersMapper: TeamCareerMapper,
) :
    BaseDataMapper<StatPlayerFullFragment, LineupPlayerEntity>() {

    override fun mapEntity(player: StatPlayerFullFragment?): LineupPlayerEntity? =
        player?.let { mapTeamDetails(player = it, logoMapper, careersMapper = careersMapper) }
}
