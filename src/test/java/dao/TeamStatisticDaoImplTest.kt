/*
 * Checks the team DAO against an in-memory Room TeamDatabase. The database is given Gson-based
 * type converters for the standings, teams and seasons lists. It allows main-thread queries, so
 * blockingGet and test() can run on the test thread. One team is stored with a nested last-five
 * and roster entry, next to a second row. It must read back equal by id, while an unknown id must
 * fail.
 */
package dao

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.google.gson.Gson
import entity.LastFiveEntity
import entity.MatchEntity
import entity.RosterEntity
import entity.SideEntity
import entity.StatisticPlayerEntity
import entity.StatisticTeamEntity
import etalon.sports.ru.team.db.TeamDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import serialization.statistic.StatisticSeasonListSerializer
import serialization.statistic.StatisticStandingListSerializer
import serialization.statistic.StatisticTeamListSerializer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamStatisticDaoImplTest {
    private val gson = Gson()
    /**
     * addTypeConverter supplies converter instances sharing one Gson, which Room uses for the
     * list-typed columns.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TeamDatabase::class.java)
        .addTypeConverter(StatisticStandingListSerializer(gson))
        .addTypeConverter(StatisticTeamListSerializer(gson))
        .addTypeConverter(StatisticSeasonListSerializer(gson))
        .allowMainThreadQueries()
        .build()

    /**
     * Closes the database after each test, discarding the in-memory data.
     */
    @After
    fun close() = db.close()

    @Test
    fun teamStatisticsReadBackByIdAndAMissingOneIsAnError() {
        val dao = db.dao()
        val team = StatisticTeamEntity("t1", emptyList(),
            listOf(LastFiveEntity(MatchEntity(null, SideEntity(null), null))),
            listOf(RosterEntity(emptyList(), null, StatisticPlayerEntity(12))))
        dao.insert(team)
        // t2 is a copy with another id and an empty roster, so a lookup by t1 must not return it.
        dao.insert(team.copy(id = "t2", rosterList = emptyList()))

        // Equality here compares all fields of the copy-able entity, nested lists included, so
        // anything the converters lose would fail this check.
        assertEquals(team, dao.getTeam("t1").blockingGet())
        // The Single for a missing row errors with EmptyResultSetException instead of emitting a
        // value.
        dao.getTeam("t3").test().assertError(EmptyResultSetException::class.java)
    }
}
