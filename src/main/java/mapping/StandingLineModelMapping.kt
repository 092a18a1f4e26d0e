package mapping

import app.standing.TeamStandingModel
import ir.r_2
import standings.TeamStandingEntity

object StandingLineModelMapping {

    fun map(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineToModelMapper
    ): TeamStandingModel {
        return mapInternal(standing, lineMapper)
    }

    private fun mapInternal(
        standing: TeamStandingEntity,
        lineMapper: TeamStandingLineToModelMapper
    ): TeamStandingModel {
        // Each table is mapped by lineMapper, then passed through r_2.u0; idSeason is copied
        // unchanged.
        return TeamStandingModel(
            idSeason = standing.idSeason,
            total = r_2.u0(lineMapper.mapAll(standing.total)),
            home = r_2.u0(lineMapper.mapAll(standing.home)),
            away = r_2.u0(lineMapper.mapAll(standing.away))
        )
    }

}
