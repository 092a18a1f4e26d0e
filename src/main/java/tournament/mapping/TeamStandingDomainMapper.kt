/*
 * Maps a CurrentTournamentsEntity to a CurrentTournamentsModel, copying its type unchanged and
 * converting its current season with TournamentStatisticsMapper; null input returns null.
 */
package tournament.mapping

import app.model.CurrentTournamentsModel
import base.BaseDataMapper
import entity.CurrentTournamentsEntity

class TeamStandingDomainMapper(
    private val mapper: TournamentStatisticsMapper
) : BaseDataMapper<CurrentTournamentsEntity, CurrentTournamentsModel>() {

    override fun map(currentTournaments: CurrentTournamentsEntity?) =
        currentTournaments?.let {
            CurrentTournamentsModel(
                type = it.type,
                currentSeason = mapper.map(it.currentSeason)
            )
        }
}
