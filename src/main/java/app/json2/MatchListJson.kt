/*
 * Converts lists of LastFiveEntity to and from JSON text through the injected Gson instance.
 */
package app.json2

import app.sports.entity.LastFiveEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MatchListJson(private val gson: Gson) {
    private val listType = MatchListType().type
    fun fromJson(json: String): List<LastFiveEntity?>? {
        return gson.fromJson(json, listType)
    }

    /**
     * The list itself may be null; Gson writes a null argument as the text "null".
     */
    fun toJson(list: List<LastFiveEntity?>?): String {
        return gson.toJson(list)
    }

    private class MatchListType : TypeToken<ArrayList<LastFiveEntity?>>() 
}
