package app.player

import com.google.gson.annotations.SerializedName as Model

/**
 * A player's numbers in one match.
 */
data class StatisticMatchEntity(
    @Model("goalsScored") val goalsScored: Int?,
    @Model("assists") val assists: Int?,
    @Model("offsides") val offsides: Int?,
    @Model("shotsOnGoal") val shotsOnGoal: Int?,
    @Model("yellowCards") val yellowCards: Int?,
    @Model("yellowRedCards") val yellowRedCards: Int?,
    @Model("redCards") val redCards: Int?,
    @Model("shotsFacedSaved") val shotsFacedSaved: Int?,
    @Model("goalsConceded") val goalsConceded: Int?,
    @Model("foulsCommitted") val foulsCommitted: Int?
)
