package serialization.statistic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.LastFiveEntity

class StatisticTeamListSerializer(private val gson: Gson) {

    /**
     * Subclassing TypeToken keeps the LastFiveEntity element type (a team's last five matches) at
     * runtime, which erasure would otherwise lose.
     */
    private val type = TeamListTypeToken().type

    fun fromJson(json: String): List<LastFiveEntity> = gson.fromJson(json, type)

    fun toJson(list: List<LastFiveEntity>): String = gson.toJson(list)

    class TeamListTypeToken : TypeToken<List<LastFiveEntity>>()
}
