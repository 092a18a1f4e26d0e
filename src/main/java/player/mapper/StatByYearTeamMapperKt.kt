/*
 * Copies the year unchanged and converts the teams list through YearTeamMapper.mapAll.
 */
package player.mapper

import app.player.StatByYearTeamEntity
import etalon.sports.ru.player.domain.model.StatByYearTeamModel

internal fun StatByYearTeamEntity.map(
    yearTeamMapper: YearTeamMapper
) = StatByYearTeamModel(
    year = year,
    teams = yearTeamMapper.mapAll(teams)
)
