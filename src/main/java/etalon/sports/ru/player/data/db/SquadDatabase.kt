package etalon.sports.ru.player.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.player.PlayerTeamEntity
import app.team.db.TabStorage

/**
 * The squad cache: the team's player tabs (team_table).
 */
@Database(entities = [PlayerTeamEntity::class], version = 1, exportSchema = false)
abstract class SquadDatabase : RoomDatabase() {

    abstract fun tabStorage(): TabStorage
}
