package app.team.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.player.AvatarDto
import app.player.LoanRef
import app.player.PlayerInfo
import app.player.PlayerTeamEntity
import app.player.PlayerTotalStatEntity
import app.player.StatisticCareerEntity
import app.player.TeamDto
import etalon.sports.ru.player.data.db.SquadDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sports.position.PlayerPosition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SquadDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun tab(id: String, position: PlayerPosition) = PlayerTeamEntity(
        id,
        StatisticCareerEntity(
            TeamDto("t1", "Team", AvatarDto("logo"), null, "club"),
            "10",
            LoanRef("t2", "Loaner"),
            null,
            PlayerInfo("p$id", "Player $id", "First", "Last", AvatarDto("face"), position)
        ),
        PlayerTotalStatEntity(30, 12, 7, 0, 0)
    )

    @Test
    fun savedTabsLoadBackAndClearEmptiesTheTable() = runBlocking {
        val dao = db.tabStorage()
        val tabs = listOf(tab("1", PlayerPosition.FORWARD), tab("2", PlayerPosition.GOALKEEPER))
        dao.saveTabs(tabs)
        assertEquals(tabs.toSet(), dao.loadTabs().toSet())

        dao.clear()
        assertEquals(emptyList<PlayerTeamEntity>(), dao.loadTabs())
    }
}
