/*
 * Builds a TeamModel in which logo and kit both go through LogoMapper, and a null lastFiveList is
 * mapped as an empty list.
 */
package app.mapper

import app.sports.entity.TeamEntity
import etalon.sports.ru.match.model.TeamModel

fun TeamEntity.toTeamModel(logoMapper: LogoMapper, lastFiveMapper: LastFiveMapper) =
    TeamModel(id, name, logoMapper.mapItem(logo), logoMapper.mapItem(kit), lastFiveMapper.mapAll(lastFiveList?.toList() ?: emptyList()))
