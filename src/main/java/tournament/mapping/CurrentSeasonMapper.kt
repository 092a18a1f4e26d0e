/*
 * Maps a TeamStatFragment.CurrentTournament to a CurrentTournamentsEntity, resolving its type
 * string to a TournamentKind and its season through CurrentSeasonEntityMapper; null input yields
 * null.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.CurrentTournamentsEntity
import team.stats.TournamentKind
import java.util.Locale

class CurrentSeasonMapper(
    private val currentSeasonEntityDataMapper: CurrentSeasonEntityMapper
) : BaseDataMapper<TeamStatFragment.CurrentTournament, CurrentTournamentsEntity>() {

    override fun map(currentTournament: TeamStatFragment.CurrentTournament?) =
        currentTournament?.let {
            CurrentTournamentsEntity(
                type = it.type.uppercase(Locale.ROOT).let { type ->
                    try {
                        TournamentKind.valueOf(type)
                    } catch (e: Throwable) {
                        TournamentKind.TOURNAMENT
                    }
                },
                currentSeason = currentSeasonEntityDataMapper.map(it.currentSeason)
            )
        }
}
