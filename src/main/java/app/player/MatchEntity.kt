/*
 * Gson binds a match: a nullable winner, home and away SideEntity values each holding a team and
 * score, a season, and scheduledAtStamp as a Long.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model
import model.Winner

data class MatchEntity(
    @Model("winner") val winner: Winner?,
    @Model("home") val home: SideEntity,
    @Model("away") val away: SideEntity,
    @Model("season") val season: SeasonEntity,
    @Model("scheduledAtStamp") val scheduledAtStamp: Long
)
