package app.chat3

import a9.a_2
import chat4.ChatMessage
import com.google.gson.Gson
import java.lang.reflect.Type

class ChatMessageListConverter(private val gson: Gson) {
    /**
     * The list type is built once per converter and reused for every deserialize call.
     */
    private val listType: Type = MessageListTypeToken().e()

    fun serialize(list: List<ChatMessage>): String {
        return gson.toJson(list)
    }

    fun deserialize(json: String): List<ChatMessage> {
        // A null result from Gson, such as for the JSON text "null", becomes an empty list.
        return gson.fromJson(json, listType) ?: emptyList()
    }

    private class MessageListTypeToken : a_2<List<ChatMessage>>()
}
