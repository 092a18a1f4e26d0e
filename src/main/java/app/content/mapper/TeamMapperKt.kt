/*
 * Keeps the team id and converts both the logo and kit images through LogoMapper.mapNonNull.
 */
package app.content.mapper

import app.blog.model.TagTeamEntity
import app.model2.TagTeamModel

internal fun TagTeamEntity.toUiTeam(logoMapper: LogoMapper): TagTeamModel =
    TagTeamModel(
        id = id,
        logo = logoMapper.mapNonNull(logo),
        kit = logoMapper.mapNonNull(kit)
    )
