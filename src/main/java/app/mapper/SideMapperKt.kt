/*
 * Converts the team and copies score and penaltyScore into a SideModel.
 */
package app.mapper

import app.sports.entity.SideEntity
import etalon.sports.ru.match.model.SideModel

fun SideEntity.toSideModel(teamMapper: TeamMapper): SideModel = SideModel(teamMapper.mapItem(team), score, penaltyScore)
