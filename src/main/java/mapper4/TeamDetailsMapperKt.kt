/*
 * Builds a lineup player from a full player fragment. Id and names are copied, the avatar goes
 * through mapNonNull, and SportConverter converts the position.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.lineup.LineupPlayerEntity
import converter.SportConverter

internal fun mapTeamDetails(
    player: StatPlayerFullFragment,
    logoMapper: TeamLogoMapper,
    careersMapper: TeamCareerMapper,
): LineupPlayerEntity {
    return player.let {
        // Null career entries are dropped and a missing careers list becomes empty before mapAll
        // runs.
        LineupPlayerEntity(
            id = it.id,
            firstName = it.firstName,
            lastName = it.lastName,
            avatar = logoMapper.mapNonNull(player.avatar),
            position = SportConverter.toPosition(player.position),
            careers = careersMapper.mapAll(player.careers?.filterNotNull() ?: emptyList()),
        )
    }
}
