package app.model

/** The tournament of a team's current season: its id. */
data class SeasonModel(val id: String)
