/*
 * Converts a list of Role to and from a JSON string with Gson.
 */
package role

import app.entity.Role
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections

class RoleListJsonConverter(private val gson: Gson) {
    /**
     * The TypeToken subclass keeps the full List<Role> type, which a plain class literal would
     * lose to type erasure.
     */
    private val roleListType: Type = RoleListTypeToken().type

    fun fromJson(json: String): List<Role> {
        // Gson returns null for empty input, which becomes an empty list here.
        return gson.fromJson(json, roleListType) ?: Collections.emptyList()
    }

    fun toJson(roleList: List<Role>): String {
        return gson.toJson(roleList)
    }

    private class RoleListTypeToken : TypeToken<List<Role>>()
}
