/*
 * Gson holder for the stat_team response object; statTeam stays null when the key is absent.
 */
package app.query

import app.sports.entity.StatisticSeasonEntity

class StatTeamParams(
    @field:com.google.gson.annotations.SerializedName("stat_team")
    val statTeam: StatisticSeasonEntity? = null
)
