/*
 * Converts JSON to and from PlayerCareerEntity lists with the injected Gson.
 */
package data.json

import app.player.PlayerCareerEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class EntryArrayListJson(private val gson: Gson) {
	private val type: Type = EntryArrayListTypeToken().type
	/**
	 * Gson fills a List type with an ArrayList, which matches this return type.
	 */
	fun fromJson(json: String): ArrayList<PlayerCareerEntity> = gson.fromJson(json, type)
	fun toJson(list: ArrayList<PlayerCareerEntity>): String = gson.toJson(list)
}
