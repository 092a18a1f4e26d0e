package app.chat.json2

import a9.a_2
import app.model3.BookmakerOddsEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class ChatListSerializer(
    private val gson: Gson,
) {

    /**
     * Built once per serializer and reused by fromJson, so Gson gets the full
     * List<BookmakerOddsEntity> type and not a bare List.
     */
    private val listType: Type = object : a_2<List<BookmakerOddsEntity>>() {}.e()

    fun toJson(list: List<BookmakerOddsEntity>): String {
        return gson.toJson(list)
    }

    fun fromJson(json: String): List<BookmakerOddsEntity> {
        return gson.fromJson(json, listType)
    }
}
