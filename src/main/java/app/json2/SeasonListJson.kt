/*
 * Converts lists of SummaryStatisticSeasonEntity to and from JSON text through the injected Gson
 * instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sports.model.SummaryStatisticSeasonEntity

class SeasonListJson(private val gson: Gson) {
    private val listType = SeasonListType().type
    /**
     * Parsing yields nullable entries while toJson accepts only non-null ones, so a parsed list
     * must drop its nulls before being written back.
     */
    fun fromJson(json: String): List<SummaryStatisticSeasonEntity?>? {
        return gson.fromJson(json, listType)
    }

    fun toJson(list: List<SummaryStatisticSeasonEntity>): String {
        return gson.toJson(list)
    }

    private class SeasonListType : TypeToken<ArrayList<SummaryStatisticSeasonEntity?>>() 
}
