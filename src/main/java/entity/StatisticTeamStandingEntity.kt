package entity

import com.google.gson.annotations.SerializedName

data class StatisticTeamStandingEntity(
    @SerializedName("total")
    val total: List<TeamStandingLineEntity>
)
