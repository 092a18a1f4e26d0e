/*
 * Exercises two DAOs of the squad database in an in-memory Room instance. It covers the tab
 * storage's save, load and clear, and the player source's save and lookup by id. addTypeConverter
 * hands Room ready-made converter instances, each built on the one Gson. The tests run inside
 * runBlocking so suspending DAO calls can be made directly.
 */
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
import androidx.room.EmptyResultSetException
import app.player.NationalityDto
import app.player.PlayerCareerEntity
import app.player.PlayerEntity
import com.google.gson.Gson
import data.json.EntryArrayListJson
import data.json.ItemArrayListJson
import data.json.RecordArrayListJson
import data.json.RecordListJson
import data.json.TagArrayListJson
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
    private val gson = Gson()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SquadDatabase::class.java)
        .addTypeConverter(RecordArrayListJson(gson)).addTypeConverter(RecordListJson(gson))
        .addTypeConverter(EntryArrayListJson(gson)).addTypeConverter(ItemArrayListJson(gson))
        .addTypeConverter(TagArrayListJson(gson))
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds a tab with the given id and position, whose player id is "p" plus that id, so
     * tab("1", …) holds player p1 named Player 1.
     */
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
        // Compared as sets, since load order isn't checked.
        assertEquals(tabs.toSet(), dao.loadTabs().toSet())

        dao.clear()
        // After clear, loading returns an empty list rather than failing.
        assertEquals(emptyList<PlayerTeamEntity>(), dao.loadTabs())
    }

    /**
     * A player row with nested lists and objects. Comparing it whole below checks that every field
     * comes back unchanged.
     */
    private fun player(id: String) = PlayerEntity(
        id, "Player $id", "First", "Last", AvatarDto("a.png"), PlayerPosition.MIDFIELDER, "2000-01-01",
        AvatarDto("p.png"), listOf(NationalityDto(AvatarDto("flag.png"))), arrayListOf(),
        PlayerTotalStatEntity(10, 2, 3, 0, 0), arrayListOf(),
        arrayListOf(PlayerCareerEntity(TeamDto("t1", "Team", null, null, "club"), "8", null, null, null, 1)),
        arrayListOf()
    )

    @Test
    fun playersReadBackByIdAndAMissingOneIsAnError() = runBlocking {
        val dao = db.matchInfoDataSource()
        val one = player("1")
        dao.saveMatch(one)
        dao.saveMatch(player("2"))

        // Observing and fetching by the same id must both return an object equal to the saved one.
        assertEquals(one, dao.observeMatch("1").blockingGet())
        assertEquals(one, dao.fetchMatch("1"))
        // An id never saved makes the observed Single fail with EmptyResultSetException instead of
        // emitting a value.
        dao.observeMatch("3").test().assertError(EmptyResultSetException::class.java)
        // The runBlocking block must end in Unit so the test method returns Unit, as JUnit needs.
        Unit
    }
}
