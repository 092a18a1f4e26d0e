package model

/** The tournament of a team's season as the screen gets it: its id. */
data class VenueModel(val id: String)
