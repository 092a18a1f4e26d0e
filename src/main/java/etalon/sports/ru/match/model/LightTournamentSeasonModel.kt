package etalon.sports.ru.match.model

/** A season of a tournament that a match belongs to. */
data class LightTournamentSeasonModel(val id: String, val name: String, val tournament: TournamentModel?)
