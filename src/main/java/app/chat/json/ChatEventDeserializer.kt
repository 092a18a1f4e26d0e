/*
 * Turns a chat event JSON object into an EventEntity, choosing the payload class from its "type"
 * string and letting the Gson context parse "value" into that class.
 */
package app.chat.json

import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import event.entity.ChatEventBody
import event.entity.EmptyEventValue
import event.entity.EventEntity
import java.lang.reflect.Type

class ChatEventDeserializer : JsonDeserializer<EventEntity> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventEntity {
        val jsonObject = json.asJsonObject
        // Without a "type" field the result is an "unknown" event built from the type alone, and
        // "value" is never read.
        val type = (jsonObject["type"] ?: return EventEntity(type = "unknown")).asString
        val valueJson = jsonObject["value"]
        // Any type not listed below still parses "value", as EmptyEventValue.
        val baseValue: ChatEventBody = when (type) {
            "CHAT_MESSAGE" -> context.deserialize<ChatMessage>(valueJson, ChatMessage::class.java)
            "LEFT_USER", "JOIN_USER" -> context.deserialize<ChatCountBody>(valueJson, ChatCountBody::class.java)
            else -> context.deserialize<EmptyEventValue>(valueJson, EmptyEventValue::class.java)
        }
        return EventEntity(type, baseValue)
    }

    companion object
}
