/*
 * Immutable value that pairs a rank with the name of its group.
 */
package app.model

data class TeamStandingLineModel(
    val rank: Int,
    val groupName: String
)
