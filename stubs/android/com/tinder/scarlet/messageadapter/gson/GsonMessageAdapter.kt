// Stand-in for Scarlet's Gson message adapter module (not served): text frames to and from the method's type with Gson.
package com.tinder.scarlet.messageadapter.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

class GsonMessageAdapter<T> private constructor(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<T>
) : MessageAdapter<T> {

    override fun fromMessage(message: Message): T {
        val text = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value)
            else -> throw IllegalArgumentException("Unknown message $message")
        }
        return typeAdapter.fromJson(text)
    }

    /**
     * toJson writes through a default JsonWriter, which writes null fields; Scarlet writes through
     * gson.newJsonWriter and so follows the Gson's settings.
     */
    override fun toMessage(data: T): Message = Message.Text(typeAdapter.toJson(data))

    class Factory(private val gson: Gson = Gson()) : MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> =
            GsonMessageAdapter(gson, gson.getAdapter(TypeToken.get(type)))
    }
}
