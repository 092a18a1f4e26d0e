/*
 * Turns a list of BookmakerOddsEntity into JSON with Gson and back. listType keeps the generic
 * element type so fromJson rebuilds entity objects.
 */
package app.chat.json2

import com.google.gson.reflect.TypeToken
import app.model3.BookmakerOddsEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class ChatListSerializer(
    private val gson: Gson,
) {

    private val listType: Type = object : TypeToken<List<BookmakerOddsEntity>>() {}.type

    fun toJson(list: List<BookmakerOddsEntity>): String {
        return gson.toJson(list)
    }

    fun fromJson(json: String): List<BookmakerOddsEntity> {
        return gson.fromJson(json, listType)
    }
}
