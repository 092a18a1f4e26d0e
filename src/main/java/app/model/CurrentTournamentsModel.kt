/*
 * Links a tournament kind to its current season, which may be null.
 */
package app.model

import team.stats.TournamentKind

data class CurrentTournamentsModel(val type: TournamentKind, val currentSeason: CurrentSeasonModel?)
