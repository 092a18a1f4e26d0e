/*
 * Converts lists of SummaryMatchEntity to and from JSON text through the injected Gson instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sports.model.SummaryMatchEntity

class LineupListJson(private val gson: Gson) {
    private val listType = LineupListType().type
    /**
     * Gson throws JsonSyntaxException on malformed text, and the parsed list follows the element
     * type captured in listType.
     */
    fun fromJson(json: String): List<SummaryMatchEntity>? {
        return gson.fromJson(json, listType)
    }

    fun toJson(list: List<SummaryMatchEntity>): String {
        return gson.toJson(list)
    }

    private class LineupListType : TypeToken<ArrayList<SummaryMatchEntity?>>() 
}
