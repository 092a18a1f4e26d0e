/*
 * Groups the player-team entries listed under one position string.
 */
package model

data class PlayerPositionModel(
    val position: String,
    val playerList: List<PlayerTeamModel>
)
