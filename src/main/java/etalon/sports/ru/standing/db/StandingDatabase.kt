/*
 * Declares the Room database for cached standings, with one entity table and one DAO reached
 * through itemStore.
 */
package etalon.sports.ru.standing.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.json3.ListJsonConverter
import standings.TeamStandingEntity
import store.ItemStore

/**
 * The standings cache: one row per season (standing_table).
 */
@Database(entities = [TeamStandingEntity::class], version = 1, exportSchema = false)
abstract class StandingDatabase : RoomDatabase() {

    abstract fun itemStore(): ItemStore

    companion object {
        private const val NAME = "standing_database"

        /**
         * Each call builds a new database object over the same NAME file with the given converter
         * registered, so callers should keep a single instance.
         */
        fun create(context: Context, listJsonConverter: ListJsonConverter): StandingDatabase =
            Room.databaseBuilder(context, StandingDatabase::class.java, NAME)
                .addTypeConverter(listJsonConverter)
                .build()
    }
}
