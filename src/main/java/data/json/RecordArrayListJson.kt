/*
 * Converts JSON to and from LastMatchesEntity lists with the injected Gson.
 */
package data.json

import app.player.LastMatchesEntity
import com.google.gson.Gson
import java.lang.reflect.Type

class RecordArrayListJson(private val gson: Gson) {
	private val type: Type = RecordArrayListTypeToken().type
	/**
	 * Gson fills a List type with an ArrayList, which matches this return type.
	 */
	fun fromJson(json: String): ArrayList<LastMatchesEntity> = gson.fromJson(json, type)
	fun toJson(list: ArrayList<LastMatchesEntity>): String = gson.toJson(list)
}
