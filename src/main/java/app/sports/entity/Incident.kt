package app.sports.entity

/** The matches of a day grouped by tournament. */
data class Incident(val tournamentMatches: List<TournamentMatchEntity>)
