/*
 * Converts lists of ChatEntity to a JSON string through the injected Gson, and parses such strings
 * back into lists.
 */
package app.chat3

import com.google.gson.reflect.TypeToken
import etalon.sports.ru.chat.data.entity.ChatEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class ChatMessageListConverter(private val gson: Gson) {
    /**
     * Built once per converter. The subclass captures List<ChatEntity>, so Gson creates ChatEntity
     * elements instead of generic maps.
     */
    private val listType: Type = MessageListTypeToken().type

    fun serialize(list: List<ChatEntity>): String {
        return gson.toJson(list)
    }

    fun deserialize(json: String): List<ChatEntity> {
        // When Gson returns null, as it does for empty input, the caller gets an empty list
        // instead.
        return gson.fromJson(json, listType) ?: emptyList()
    }

    private class MessageListTypeToken : TypeToken<List<ChatEntity>>()
}
