package app.serialization

import a9.a_2
import app.blog.model.BlockBodyEntity
import com.google.gson.Gson

class ItemListJsonConverter(
    private val gson: Gson
) {
    private val type = ItemListTypeToken().e()

    /**
     * Gson builds the ArrayList from the declared type held in the type field.
     */
    fun fromJson(json: String): ArrayList<BlockBodyEntity> {
        return gson.fromJson(json, type)
    }

    /**
     * A null list is accepted, and Gson writes it as the JSON text null.
     */
    fun toJson(list: ArrayList<BlockBodyEntity>?): String {
        return gson.toJson(list)
    }

    private class ItemListTypeToken : a_2<List<BlockBodyEntity>>()
}
