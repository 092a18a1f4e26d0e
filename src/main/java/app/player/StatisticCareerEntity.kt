package app.player

import json.Model

/**
 * Has PlayerCareerEntity's first four fields, without stat and active, plus a required player.
 */
data class StatisticCareerEntity(
    @Model("team") val team: TeamDto?,
    @Model("jerseyNumber") val jerseyNumber: String,
    @Model("teamLoanIn") val teamLoanIn: LoanRef?,
    @Model("teamLoanOut") val teamLoanOut: LoanRef?,
    @Model("player") val player: PlayerInfo
)
