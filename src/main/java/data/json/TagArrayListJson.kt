/*
 * Converts JSON to and from StatByYearTeamEntity lists with the injected Gson.
 */
package data.json

import app.player.StatByYearTeamEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class TagArrayListJson(private val gson: Gson) {
	private val type: Type = TagArrayListTypeToken().type
	/**
	 * Gson fills a List type with an ArrayList, which matches this return type.
	 */
	fun fromJson(json: String): ArrayList<StatByYearTeamEntity> = gson.fromJson(json, type)
	fun toJson(list: ArrayList<StatByYearTeamEntity>): String = gson.toJson(list)
}
