/*
 * Gson binds a career entry with the same team, jersey and loan fields as PlayerCareerEntity. It
 * carries player info in place of statistics and the active field.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class StatisticCareerEntity(
    @Model("team") val team: TeamDto?,
    @Model("jerseyNumber") val jerseyNumber: String,
    @Model("teamLoanIn") val teamLoanIn: LoanRef?,
    @Model("teamLoanOut") val teamLoanOut: LoanRef?,
    @Model("player") val player: PlayerInfo
)
