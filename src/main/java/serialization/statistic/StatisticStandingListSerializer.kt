/*
 * Converts JSON arrays to a List<RosterEntity> and back through the injected Gson, reusing one
 * captured list type.
 */
package serialization.statistic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.RosterEntity

class StatisticStandingListSerializer(private val gson: Gson) {

    private val type = StandingListTypeToken().type

    fun fromJson(json: String): List<RosterEntity> = gson.fromJson(json, type)

    fun toJson(list: List<RosterEntity>): String = gson.toJson(list)

    class StandingListTypeToken : TypeToken<List<RosterEntity>>()
}
