/*
 * Round-trips TeamStandingEntity rows through an in-memory StandingDatabase. Two seasons are
 * saved, then one is read back by id and compared by equality, and an unknown id gives null. The
 * list columns are stored through ListJsonConverter backed by Gson, which has to be registered on
 * the builder before build. Main-thread queries are allowed so the test can call the DAO directly.
 */
package store

import android.app.Application
import androidx.room.Room
import app.json3.ListJsonConverter
import com.google.gson.Gson
import etalon.sports.ru.standing.db.StandingDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standings.LastEntity
import standings.TeamEntity
import standings.KitLogoEntity
import standings.TeamStandingEntity
import standings.TeamStandingLineEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandingDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StandingDatabase::class.java)
        .addTypeConverter(ListJsonConverter(Gson()))
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds a standings line in which only the rank and team id vary, while every other number is
     * fixed. Equality checks therefore depend on the converter keeping the nested team, logo, kit
     * and last-match data intact.
     */
    private fun line(rank: Int, team: String) = TeamStandingLineEntity(rank, 10, 6, 2, 2, 20, 9, 20, "W",
        TeamEntity(team, "Team $team", KitLogoEntity("logo"), KitLogoEntity("kit"), listOf(LastEntity(3))))

    @Test
    fun standingsReadBackBySeasonOnly() {
        val dao = db.itemStore()
        val season = TeamStandingEntity("s1", listOf(line(1, "a"), line(2, "b")), listOf(line(1, "b")), emptyList())
        dao.saveItem(season)
        dao.saveItem(TeamStandingEntity("s2", listOf(line(1, "c")), emptyList(), emptyList()))

        // Reading s1 must return the saved entity unchanged, including its nonempty line lists,
        // even though s2 was stored after it.
        assertEquals(season, dao.loadItem("s1"))
        assertNull(dao.loadItem("s3"))
    }
}
