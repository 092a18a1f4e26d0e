/*
 * Declares a Room database over StatisticTeamEntity with one DAO accessor, teamDataSource. create
 * opens it under a fixed file name and registers a TeamSeasonListJson built from the given Gson as
 * a type converter.
 */
package etalon.sports.ru.season.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.statistic.entity.StatisticTeamEntity
import com.google.gson.Gson
import team.data.TeamDataSource
import team.data.TeamSeasonListJson

/**
 * The team season cache: one row of seasons per team (team_season_table).
 */
@Database(entities = [StatisticTeamEntity::class], version = 1, exportSchema = false)
abstract class SeasonDatabase : RoomDatabase() {

    abstract fun teamDataSource(): TeamDataSource

    companion object {
        /**
         * Renaming this opens a different, empty database file.
         */
        private const val NAME = "season_database"

        fun create(context: Context, gson: Gson): SeasonDatabase =
            Room.databaseBuilder(context, SeasonDatabase::class.java, NAME)
                .addTypeConverter(TeamSeasonListJson(gson))
                .build()
    }
}
