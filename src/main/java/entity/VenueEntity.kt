package entity

/** The tournament a team's season is played in; only its id is kept. */
data class VenueEntity(val id: String)
