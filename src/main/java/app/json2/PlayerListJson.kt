/*
 * Converts lists of OtherBelneMexEntity to and from JSON text through the injected Gson instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import belnemex.OtherBelneMexEntity

class PlayerListJson(private val gson: Gson) {
    private val listType = PlayerListType().type
    /**
     * Entries are nullable in the return type, matching the nullable element type captured by
     * PlayerListType.
     */
    fun fromJson(json: String): List<OtherBelneMexEntity?>? {
        return gson.fromJson(json, listType)
    }

    fun toJson(list: List<OtherBelneMexEntity?>): String {
        return gson.toJson(list)
    }

    private class PlayerListType : TypeToken<ArrayList<OtherBelneMexEntity?>>() 
}
