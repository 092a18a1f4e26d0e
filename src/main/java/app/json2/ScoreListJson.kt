/*
 * Serializes lists of LineupPositionLineEntity into JSON text with the injected Gson instance; no
 * parsing is offered.
 */
package app.json2

import app.lineup.LineupPositionLineEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ScoreListJson(private val gson: Gson) {
    private val listType = ScoreListType().type
    /**
     * The JSON array keeps the list's iteration order.
     */
    fun toJson(list: List<LineupPositionLineEntity>): String {
        return gson.toJson(list)
    }

    private class ScoreListType : TypeToken<ArrayList<LineupPositionLineEntity>>() 
}
