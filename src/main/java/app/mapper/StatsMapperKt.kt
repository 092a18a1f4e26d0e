/*
 * Wraps the teamSeasons list, mapped by SeasonMapper.mapAll, in a TeamSeasonListModel.
 */
package app.mapper

import app.peltavio.TeamSeasonListModel
import app.sports.entity.TeamSeasonHolder

fun TeamSeasonHolder.toStatsModel(statsMapper: SeasonMapper) =
    TeamSeasonListModel(statsMapper.mapAll(teamSeasons))
