/*
 * Maps a SideFragment to a SideEntity; null yields null, otherwise LogoMapperUtil converts the
 * team with TournamentLogoEntityMapper.
 */
package tournament.mapping

import app.fragments.SideFragment
import base.BaseDataMapper
import entity.SideEntity

class LogoEntityMapper(
    private val mapper: TournamentLogoEntityMapper
) : BaseDataMapper<SideFragment, SideEntity>() {

    override fun map(side: SideFragment?): SideEntity? {
        side ?: return null
        return LogoMapperUtil.toDomain(side, mapper)
    }
}
