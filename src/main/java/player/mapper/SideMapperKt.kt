/*
 * Builds a SideModel from the team, through mapNonNull, and the unchanged score.
 */
package player.mapper

import app.player.SideEntity
import etalon.sports.ru.player.domain.model.SideModel

internal fun SideEntity.map(
    teamMapper: TeamMapper
) = SideModel(
    team = teamMapper.mapNonNull(team),
    score = score
)
