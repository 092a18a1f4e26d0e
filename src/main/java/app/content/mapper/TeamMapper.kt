/*
 * Maps a nullable TagTeamEntity to a TagTeamModel, converting its logo and kit through the
 * injected LogoMapper.
 */
package app.content.mapper

import app.blog.model.TagTeamEntity
import app.model2.TagTeamModel
import base.BaseDataMapper

class TeamMapper(
    private val logoMapper: LogoMapper
) : BaseDataMapper<TagTeamEntity?, TagTeamModel?>() {

    override fun map(team: TagTeamEntity?): TagTeamModel? = team?.toUiTeam(logoMapper = logoMapper)
}
