/*
 * Serializes lists of LineupEntity into JSON text using the injected Gson instance; this class
 * offers no way to parse JSON back.
 */
package app.json2

import app.lineup.LineupEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IncidentListJson(private val gson: Gson) {
    private val listType = IncidentListType().type
    fun toJson(list: List<LineupEntity>): String {
        return gson.toJson(list)
    }

    private class IncidentListType : TypeToken<ArrayList<LineupEntity>>() 
}
