/*
 * Converts JSON to and from NationalityDto lists with the injected Gson.
 */
package data.json

import app.player.NationalityDto
import com.google.gson.Gson
import java.lang.reflect.Type

class RecordListJson(private val gson: Gson) {
	private val type: Type = RecordListTypeToken().type
	fun fromJson(json: String): List<NationalityDto> = gson.fromJson(json, type)
	/**
	 * A null list is written as the JSON text null.
	 */
	fun toJson(list: List<NationalityDto>?): String = gson.toJson(list)
}
