/*
 * Converts JSON arrays to mutable TeamStandingLineEntity lists and back, using the given Gson.
 */
package app.json3

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import standings.TeamStandingLineEntity

class ListJsonConverter(private val gson: Gson) {
    private val type = ListTypeToken().type

    fun fromJson(json: String): MutableList<TeamStandingLineEntity> = gson.fromJson(json, type)
    fun toJson(list: MutableList<TeamStandingLineEntity>): String = gson.toJson(list)

    /**
     * Subclassing TypeToken keeps the element type, which a plain List class literal loses to
     * erasure.
     */
    private class ListTypeToken : TypeToken<List<TeamStandingLineEntity>>()
}
