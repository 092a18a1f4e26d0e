/*
 * Saves StatisticTeamEntity rows into an in-memory SeasonDatabase and reads them back through
 * loadTeam's RxJava Single. The nested season lists are stored through the TeamSeasonListJson
 * converter, which is registered before build. A team with seasons must read back equal to what
 * was saved. A team saved with an empty list must read back an empty list. An unknown id must make
 * the Single fail with EmptyResultSetException.
 */
package team.data

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import app.statistic.entity.StatisticSeasonEntity
import app.statistic.entity.StatisticTeamEntity
import app.statistic.entity.StatisticTeamSeasonEntity
import com.google.gson.Gson
import entity.StatisticTeamStandingEntity
import entity.StatisticTotalEntity
import entity.VenueEntity
import etalon.sports.ru.season.db.SeasonDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamSeasonDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SeasonDatabase::class.java)
        .addTypeConverter(TeamSeasonListJson(Gson()))
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Builds a team with one league that holds one season. Two calls give equal values, so the
     * same builder serves as both the input and the expected result.
     */
    private fun team(id: String) = StatisticTeamEntity(id, listOf(StatisticTeamSeasonEntity("League", listOf(
        StatisticSeasonEntity("s1", "2026", VenueEntity("t1"), StatisticTeamStandingEntity(listOf(StatisticTotalEntity("A"))))
    ))))

    @Test
    fun teamsReadBackByIdAndAMissingOneIsAnError() {
        val dao = db.teamDataSource()
        dao.saveTeam(team("a"))
        dao.saveTeam(team("b").copy(teamSeasons = emptyList()))

        assertEquals(team("a"), dao.loadTeam("a").blockingGet())
        assertEquals(emptyList<StatisticTeamSeasonEntity>(), dao.loadTeam("b").blockingGet().teamSeasons)
        // test() subscribes without blocking, so the missing row's error is checked on the
        // observer instead of being thrown into the test.
        dao.loadTeam("c").test().assertError(EmptyResultSetException::class.java)
    }
}
