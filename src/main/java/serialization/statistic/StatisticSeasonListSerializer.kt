/*
 * Converts a JSON array to a List<CurrentTournamentsEntity> and back through the injected Gson,
 * capturing the list type once per instance.
 */
package serialization.statistic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.CurrentTournamentsEntity

class StatisticSeasonListSerializer(private val gson: Gson) {

    private val type = SeasonListTypeToken().type

    fun fromJson(json: String): List<CurrentTournamentsEntity> = gson.fromJson(json, type)

    fun toJson(list: List<CurrentTournamentsEntity>): String = gson.toJson(list)

    class SeasonListTypeToken : TypeToken<List<CurrentTournamentsEntity>>()
}
