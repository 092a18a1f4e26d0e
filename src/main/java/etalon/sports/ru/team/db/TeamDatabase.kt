/*
 * Declares the Room database for cached team statistics and builds it. Room supplies the concrete
 * class, and getInstance hands three serializer instances to the builder as type converters, which
 * the generated code requires for its DAO.
 */
package etalon.sports.ru.team.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.TeamDao
import entity.StatisticTeamEntity
import serialization.statistic.StatisticSeasonListSerializer
import serialization.statistic.StatisticStandingListSerializer
import serialization.statistic.StatisticTeamListSerializer

/**
 * The team statistics cache: one row per team (statistic_team_table).
 */
@Database(entities = [StatisticTeamEntity::class], version = 1, exportSchema = false)
abstract class TeamDatabase : RoomDatabase() {

    /**
     * Returns the DAO; the generated implementation creates it once and gives the same object to
     * every caller.
     */
    abstract fun dao(): TeamDao

    companion object {
        private const val NAME = "team_database"

        /**
         * Each call builds a new database object on the file named by NAME.
         */
        fun getInstance(
            ctx: Context,
            statisticStandingSerializer: StatisticStandingListSerializer,
            statisticTeamSerializer: StatisticTeamListSerializer,
            statisticSeasonSerializer: StatisticSeasonListSerializer
        ): TeamDatabase = Room.databaseBuilder(ctx, TeamDatabase::class.java, NAME)
            .addTypeConverter(statisticStandingSerializer)
            .addTypeConverter(statisticTeamSerializer)
            .addTypeConverter(statisticSeasonSerializer)
            .build()
    }
}
