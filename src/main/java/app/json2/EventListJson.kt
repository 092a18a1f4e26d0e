/*
 * Converts lists of SummaryChatMessageEntity to and from JSON text through the injected Gson
 * instance.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sports.model.SummaryChatMessageEntity

class EventListJson(private val gson: Gson) {
    /**
     * The TypeToken subclass keeps the generic element type past erasure, so fromJson builds
     * properly typed entries.
     */
    private val eventsListType = EventListType().type
    fun fromJson(json: String): List<SummaryChatMessageEntity?>? {
        return gson.fromJson(json, eventsListType)
    }

    fun toJson(list: List<SummaryChatMessageEntity?>): String {
        return gson.toJson(list)
    }

    private class EventListType : TypeToken<ArrayList<SummaryChatMessageEntity?>>() 
}
