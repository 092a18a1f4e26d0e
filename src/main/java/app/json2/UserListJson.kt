/*
 * Holds only a captured List<TeamSeasonEntity?> type for Gson; it exposes no conversion methods.
 */
package app.json2

import app.sports.entity.TeamSeasonEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserListJson(private val gson: Gson) {
    private val listType = UserListType().type

    private class UserListType : TypeToken<List<TeamSeasonEntity?>?>() 
}
