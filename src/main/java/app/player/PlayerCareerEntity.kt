/*
 * Gson binds one career spell, and the JSON key "stat" fills the statistic property. The team,
 * loan-in, loan-out and statistic values may each arrive as null.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class PlayerCareerEntity(
    @Model("team") val team: TeamDto?,
    @Model("jerseyNumber") val jerseyNumber: String,
    @Model("teamLoanIn") val teamLoanIn: LoanRef?,
    @Model("teamLoanOut") val teamLoanOut: LoanRef?,
    @Model("stat") val statistic: PlayerTotalStatEntity?,
    @Model("active") val active: Int
)
