package app.json3

import a9.a_2
import com.google.gson.Gson
import standings.TeamStandingLineEntity

class ListJsonConverter(private val gson: Gson) {
    /**
     * Built once per converter and reused by every fromJson call.
     */
    private val type = ListTypeToken().e()

    fun fromJson(json: String): MutableList<TeamStandingLineEntity> = gson.fromJson(json, type)
    fun toJson(list: MutableList<TeamStandingLineEntity>): String = gson.toJson(list)

    private class ListTypeToken : a_2<List<TeamStandingLineEntity>>()
}
