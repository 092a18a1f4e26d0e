/*
 * Maps a TeamSeasonHolder to a TeamSeasonListModel, converting its team seasons with the injected
 * SeasonMapper; null yields null.
 */
package app.mapper

import app.peltavio.TeamSeasonListModel
import app.sports.entity.TeamSeasonHolder
import base.BaseDataMapper

class StatsMapper(private val mapper: SeasonMapper) :
    BaseDataMapper<TeamSeasonHolder, TeamSeasonListModel>() {
    override fun map(entity: TeamSeasonHolder?): TeamSeasonListModel? = entity?.toStatsModel(mapper)
}
