/*
 * Gson turns a team's season list into JSON text and back, with one list type built per instance.
 */
package team.data

import app.statistic.entity.StatisticTeamSeasonEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a team's seasons as one JSON text column.
 */
class TeamSeasonListJson(private val gson: Gson) {
    private val type = TeamSeasonListTypeToken().type

    fun fromJson(json: String): List<StatisticTeamSeasonEntity> = gson.fromJson(json, type)

    fun toJson(list: List<StatisticTeamSeasonEntity>): String = gson.toJson(list)

    /**
     * Subclassing TypeToken keeps the List element type at runtime, so Gson builds entities rather
     * than generic maps.
     */
    private class TeamSeasonListTypeToken : TypeToken<List<StatisticTeamSeasonEntity>>()
}
