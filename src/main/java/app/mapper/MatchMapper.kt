/*
 * Converts a MatchEntity into the match info model by delegating to toMatchModel. The injected
 * side, light tournament season and betting mappers are held only to be forwarded.
 */
package app.mapper

import app.mapping6.BettingMapper
import app.peltavio.MatchModel2 as MatchInfoModel
import app.sports.entity.MatchEntity
import base.BaseDataMapper
import etalon.sports.ru.extension.logError

class MatchMapper(
    private val teamMapper: SideMapper,
    private val tournamentSeasonMapper: LightTournamentSeasonMapper,
    private val bettingMapper: BettingMapper
) : BaseDataMapper<MatchEntity, MatchInfoModel>() {
    // A match that fails to map is logged and skipped as null.
    override fun map(entity: MatchEntity?): MatchInfoModel? =
        entity?.let {
            // Catching Throwable rather than Exception also swallows JVM Errors raised anywhere in
            // the nested mapping.
            try {
                it.toMatchModel(teamMapper, tournamentSeasonMapper, bettingMapper)
            } catch (e: Throwable) {
                e.logError()
                null
            }
        }
}
