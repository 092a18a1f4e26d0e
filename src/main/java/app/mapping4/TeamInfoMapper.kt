/*
 * Null-tolerant player mapper holding the avatar and career mappers. For non-null input it defers
 * to TeamInfoAssembler, and null input returns null without calling either mapper.
 */
package app.mapping4

import fragments.StatPlayerFragment
import base.BaseDataMapper
import sports.model.StatisticPlayerEntity

class TeamInfoMapper(
    private val logoMapper: SimpleRefConverter,
    private val careersMapper: TeamCareerConverter
) : BaseDataMapper<StatPlayerFragment?, StatisticPlayerEntity?>() {

    override fun mapEntity(statPlayer: StatPlayerFragment?): StatisticPlayerEntity? {
        statPlayer ?: return null
        return TeamInfoAssembler.assemble(statPlayer, logoMapper, careersMapper)
    }
}
