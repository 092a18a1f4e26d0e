/*
 * Converts child-comment lists to and from JSON with its own Gson instance.
 */
package app.comment.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import comments.entity.ChildCommentEntity

internal class ListJsonSerializer {
    private val gson = Gson()
    private val type = ListTypeToken().type

    private class ListTypeToken : TypeToken<ArrayList<ChildCommentEntity>>()

    fun fromJson(json: String): List<ChildCommentEntity> {
        /**
         * Gson returns null for empty JSON text; that case becomes an empty list, so callers never
         * get null.
         */
        return gson.fromJson(json, type) ?: emptyList()
    }

    fun toJson(comments: List<ChildCommentEntity>): String {
        return gson.toJson(comments)
    }
}
