/*
 * Converts a list of TagEntity values to and from JSON with the injected Gson, using a TypeToken
 * so that deserialization knows the element type.
 */
package app.serialization

import com.google.gson.reflect.TypeToken
import app.blog.model.TagEntity
import com.google.gson.Gson

class ConfigListJsonConverter(
    private val gson: Gson
) {
    private val type = ConfigListTypeToken().type

    fun fromJson(json: String): ArrayList<TagEntity> {
        return gson.fromJson(json, type)
    }

    fun toJson(list: ArrayList<TagEntity>): String {
        return gson.toJson(list)
    }

    private class ConfigListTypeToken : TypeToken<List<TagEntity>>()
}
