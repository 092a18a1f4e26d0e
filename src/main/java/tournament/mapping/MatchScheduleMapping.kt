/*
 * Builds a PlayerEntity from a player fragment by copying id, name, firstName and lastName, while
 * the supplied VenueMapper converts the avatar's logo fragment into a LogoEntity.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.PlayerEntity

object MatchScheduleMapping {
    fun map(player: TeamStatFragment.Player, mapper: VenueMapper): PlayerEntity = mapInternal(player, mapper)
    
    private fun mapInternal(player: TeamStatFragment.Player, mapper: VenueMapper): PlayerEntity {
        return PlayerEntity(
            id = player.id,
            name = player.name,
            firstName = player.firstName,
            lastName = player.lastName,
            avatar = mapper.mapNonNull(player.avatar.fragments.logoFragment)
        )
    }
}
