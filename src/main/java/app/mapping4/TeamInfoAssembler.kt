/*
 * Builds a player statistic entity from a player fragment. Id and names pass through, the avatar
 * goes through the logo mapper, and the career list goes through the careers mapper.
 */
package app.mapping4

import fragments.StatPlayerFragment
import sports.model.StatisticPlayerEntity

internal object TeamInfoAssembler {

    fun assemble(
        statPlayer: StatPlayerFragment,
        logoMapper: SimpleRefConverter,
        careersMapper: TeamCareerConverter
    ): StatisticPlayerEntity {
        return build(statPlayer, logoMapper, careersMapper)
    }

    private fun build(
        statPlayer: StatPlayerFragment,
        logoMapper: SimpleRefConverter,
        careersMapper: TeamCareerConverter
    ): StatisticPlayerEntity {
        // A null careers list maps as an empty list.
        return StatisticPlayerEntity(
            statPlayer.id,
            statPlayer.firstName,
            statPlayer.lastName,
            logoMapper.mapNonNull(statPlayer.avatar),
            careersMapper.mapAll(statPlayer.careers.orEmpty().toList())
        )
    }
}
