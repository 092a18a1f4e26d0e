/*
 * Declares the Room database over the comment and reply entity tables at schema version 1, with no
 * schema file exported; build is how callers open it.
 */
package etalon.sports.ru.comment.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.comment.db.CommentsApi
import comments.entity.ChildCommentEntity
import comments.entity.CommentEntity
import role.RoleListJsonConverter

/**
 * The comment cache: comments (comment_table) and thread replies (child_comment_table).
 */
@Database(entities = [CommentEntity::class, ChildCommentEntity::class], version = 1, exportSchema = false)
abstract class CommentDatabase : RoomDatabase() {

    abstract fun commentDao(): CommentsApi

    companion object {
        private const val NAME = "comment_database"

        /**
         * Each call opens a new instance on the same file name, and Room uses the converter object
         * passed in instead of creating its own.
         */
        fun build(context: Context, roleListConverter: RoleListJsonConverter): CommentDatabase =
            Room.databaseBuilder(context, CommentDatabase::class.java, NAME)
                .addTypeConverter(roleListConverter)
                .build()
    }
}
