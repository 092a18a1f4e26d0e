package app.serialization

import a9.a_2
import app.blog.model.TagEntity
import com.google.gson.Gson

class ConfigListJsonConverter(
    private val gson: Gson
) {
    /**
     * Built once when the converter is created and reused by every fromJson call.
     */
    private val type = ConfigListTypeToken().e()

    fun fromJson(json: String): ArrayList<TagEntity> {
        return gson.fromJson(json, type)
    }

    fun toJson(list: ArrayList<TagEntity>): String {
        return gson.toJson(list)
    }

    private class ConfigListTypeToken : a_2<List<TagEntity>>()
}
