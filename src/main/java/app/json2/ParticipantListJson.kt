/*
 * Converts lists of EventEntity from the match.event package to and from JSON through the injected
 * Gson instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import match.event.EventEntity

class ParticipantListJson(private val gson: Gson) {
    /**
     * Built once per instance and reused by every fromJson call, so the generic type is resolved
     * only once.
     */
    private val listType = ParticipantListType().type
    fun fromJson(json: String): List<EventEntity?>? {
        return gson.fromJson(json, listType)
    }

    fun toJson(list: List<EventEntity?>): String {
        return gson.toJson(list)
    }

    private class ParticipantListType : TypeToken<ArrayList<EventEntity?>>() 
}
