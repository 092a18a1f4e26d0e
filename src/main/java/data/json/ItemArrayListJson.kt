/*
 * Converts JSON to and from PlayerSeasonStatEntity lists with the injected Gson.
 */
package data.json

import app.player.PlayerSeasonStatEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class ItemArrayListJson(private val gson: Gson) {
	private val type: Type = ItemArrayListTypeToken().type
	/**
	 * Gson fills a List type with an ArrayList, which matches this return type.
	 */
	fun fromJson(json: String): ArrayList<PlayerSeasonStatEntity> = gson.fromJson(json, type)
	fun toJson(list: ArrayList<PlayerSeasonStatEntity>): String = gson.toJson(list)
}
