/*
 * Declares a Room database of two tables, one per entity class, and hands out its two DAOs. create
 * opens it by file name with five JSON type converter instances, which the DAOs need for their
 * list-valued columns.
 */
package etalon.sports.ru.player.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.player.PlayerEntity
import app.player.PlayerTeamEntity
import app.team.db.MatchInfoDataSource
import app.team.db.TabStorage
import data.json.EntryArrayListJson
import data.json.ItemArrayListJson
import data.json.RecordArrayListJson
import data.json.RecordListJson
import data.json.TagArrayListJson

/**
 * The squad cache: the team's player tabs (team_table) and player profiles (player_table).
 */
@Database(entities = [PlayerTeamEntity::class, PlayerEntity::class], version = 1, exportSchema = false)
abstract class SquadDatabase : RoomDatabase() {

    /**
     * The implementation builds this DAO on the first call and returns the same instance
     * afterwards.
     */
    abstract fun tabStorage(): TabStorage

    abstract fun matchInfoDataSource(): MatchInfoDataSource

    companion object {
        private const val NAME = "squad_database"

        /**
         * Each call builds a new database object over the squad_database file. The five converters
         * are registered as the given instances, so Room uses these objects rather than making its
         * own.
         */
        fun create(
            context: Context,
            recordArrayListJson: RecordArrayListJson,
            recordListJson: RecordListJson,
            entryArrayListJson: EntryArrayListJson,
            itemArrayListJson: ItemArrayListJson,
            tagArrayListJson: TagArrayListJson
        ): SquadDatabase = Room.databaseBuilder(context, SquadDatabase::class.java, NAME)
            .addTypeConverter(recordArrayListJson)
            .addTypeConverter(recordListJson)
            .addTypeConverter(entryArrayListJson)
            .addTypeConverter(itemArrayListJson)
            .addTypeConverter(tagArrayListJson)
            .build()
    }
}
