package app.serialization

import com.google.gson.reflect.TypeToken
import app.blog.model.BlockBodyEntity
import com.google.gson.Gson

class ItemListJsonConverter(
    private val gson: Gson
) {
    private val type = ItemListTypeToken().type

    /**
     * Gson builds the ArrayList from the declared type held in the type field.
     */
    // toJson writes a missing list as "null", which reads back as an empty list.
    fun fromJson(json: String): ArrayList<BlockBodyEntity> {
        return gson.fromJson(json, type) ?: arrayListOf()
    }

    /**
     * A null list is accepted, and Gson writes it as the JSON text null.
     */
    fun toJson(list: ArrayList<BlockBodyEntity>?): String {
        return gson.toJson(list)
    }

    private class ItemListTypeToken : TypeToken<List<BlockBodyEntity>>()
}
