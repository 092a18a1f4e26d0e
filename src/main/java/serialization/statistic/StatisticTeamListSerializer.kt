package serialization.statistic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.TeamEntity

class StatisticTeamListSerializer(private val gson: Gson) {

    /**
     * Subclassing TypeToken keeps the TeamEntity element type at runtime, which erasure would
     * otherwise lose.
     */
    private val type = TeamListTypeToken().type

    fun fromJson(json: String): List<TeamEntity> = gson.fromJson(json, type)

    fun toJson(list: List<TeamEntity>): String = gson.toJson(list)

    class TeamListTypeToken : TypeToken<List<TeamEntity>>()
}
