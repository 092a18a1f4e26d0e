/*
 * Declares the Room database over the news and blog entities at schema version 1 and exposes one
 * DAO for each through alphaDao and betaDao. getInstance builds it under a fixed file name and
 * registers four type converter instances supplied by the caller.
 */
package etalon.sports.ru.content.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.blog.model.BlogEntity
import app.blog.model.NewsEntity
import app.blog.storage.ArticleListRepository
import app.blog.storage.MatchListRepository
import app.comment.db.CommentJsonSerializer
import app.serialization.ConfigListJsonConverter
import app.serialization.ItemListJsonConverter
import role.RoleListJsonConverter

/**
 * The content cache: news (news_table) and blog posts (blogs_table).
 */
@Database(entities = [NewsEntity::class, BlogEntity::class], version = 1, exportSchema = false)
abstract class ContentDatabase : RoomDatabase() {

    /** The news DAO. */
    abstract fun alphaDao(): ArticleListRepository

    /** The blog post DAO. */
    abstract fun betaDao(): MatchListRepository

    companion object {
        /**
         * The SQLite file name; every database object built by getInstance opens this same file.
         */
        private const val NAME = "content_database"

        /**
         * Each call builds a new database object, and nothing here caches it. The four converters
         * go in as instances through addTypeConverter.
         */
        fun getInstance(
            context: Context,
            roleListConverter: RoleListJsonConverter,
            itemListConverter: ItemListJsonConverter,
            configListConverter: ConfigListJsonConverter,
            commentSerializer: CommentJsonSerializer
        ): ContentDatabase = Room.databaseBuilder(context, ContentDatabase::class.java, NAME)
            .addTypeConverter(roleListConverter)
            .addTypeConverter(itemListConverter)
            .addTypeConverter(configListConverter)
            .addTypeConverter(commentSerializer)
            .build()
    }
}
