package app.model

/**
 * team is nullable, so a side may carry no team.
 */
data class SideModel(val team: TeamModel2?)

/** The name the mappers and the other models use. */
typealias SideModel2 = SideModel
