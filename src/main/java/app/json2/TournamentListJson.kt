/*
 * Converts lists of RefereeEntity to and from JSON text through the injected Gson instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sports.model.RefereeEntity

class TournamentListJson(private val gson: Gson) {
    private val listType = TournamentListType().type
    /**
     * Malformed input makes Gson throw JsonSyntaxException rather than return null.
     */
    fun fromJson(json: String): List<RefereeEntity?>? {
        return gson.fromJson(json, listType)
    }

    fun toJson(list: List<RefereeEntity?>): String {
        return gson.toJson(list)
    }

    private class TournamentListType : TypeToken<ArrayList<RefereeEntity?>>() 
}
