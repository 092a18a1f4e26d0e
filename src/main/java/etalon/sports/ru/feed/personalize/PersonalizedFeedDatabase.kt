/*
 * Room database of version 1 holding the reader's tags in a single table, reached only through
 * SelveVoDao; create opens it under a fixed file name.
 */
package etalon.sports.ru.feed.personalize

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.selvevo.SelveVoDao
import app.tag.TagEntity

/**
 * The tags the reader picked for the personalized feed (tag_table).
 */
@Database(entities = [TagEntity::class], version = 1, exportSchema = false)
abstract class PersonalizedFeedDatabase : RoomDatabase() {

    abstract fun selveVoDao(): SelveVoDao

    companion object {
        private const val NAME = "personalized_feed_database"

        /**
         * Each call builds a separate instance over the same named file.
         */
        fun create(context: Context): PersonalizedFeedDatabase =
            Room.databaseBuilder(context, PersonalizedFeedDatabase::class.java, NAME).build()
    }
}
