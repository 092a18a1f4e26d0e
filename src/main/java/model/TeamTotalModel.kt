/*
 * Holds two counts side by side: teamTotal and nationalTotal.
 */
package model

data class TeamTotalModel(
    val teamTotal: Int,
    val nationalTotal: Int
)
