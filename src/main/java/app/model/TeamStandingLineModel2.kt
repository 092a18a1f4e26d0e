package app.model

/**
 * Position of a team within the group named by groupName.
 */
data class TeamStandingLineModel(
    val rank: Int,
    val groupName: String
)

/** The name the mappers and the other models use. */
typealias TeamStandingLineModel2 = TeamStandingLineModel
