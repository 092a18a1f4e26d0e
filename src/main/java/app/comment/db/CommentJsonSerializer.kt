/*
 * Converts lists of comment entities to and from JSON with the injected Gson.
 */
package app.comment.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import comments.entity.CommentEntity

class CommentJsonSerializer(private val gson: Gson) {
    /**
     * The TypeToken subclass keeps the generic element type, so Gson rebuilds CommentEntity items
     * rather than plain maps.
     */
    private val type = CommentListTypeToken().type

    private class CommentListTypeToken : TypeToken<ArrayList<CommentEntity>>()

    fun fromJson(json: String): ArrayList<CommentEntity> {
        return gson.fromJson(json, type)
    }

    fun toJson(comments: ArrayList<CommentEntity>): String {
        return gson.toJson(comments)
    }
}
