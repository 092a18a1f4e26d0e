/*
 * Checks the match DAO's queries on an in-memory Room database: a team's upcoming and past matches
 * around a timestamp, and match statistics saved and read back by id. Every Gson type converter is
 * registered as an instance with addTypeConverter, and main-thread queries are allowed so the Rx
 * results can be read with blockingGet on the test thread. Each test saves rows out of order
 * together with rows that must be filtered out, then compares the query result by equality with
 * the saved entities.
 */
package app.match2

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import app.chat.json2.ChatListSerializer
import app.json2.EventListJson
import app.json2.IncidentListJson
import app.json2.LineupListJson
import app.json2.MatchListJson
import app.json2.ParticipantListJson
import app.json2.PlayerListJson
import app.json2.ScoreListJson
import app.json2.SeasonListJson
import app.json2.TournamentListJson
import app.json2.UserListJson
import app.sports.entity.EventEntity
import app.sports.entity.ImageUrl
import app.sports.entity.LastFiveEntity
import app.sports.entity.LightTournamentSeasonEntity
import app.sports.entity.MatchEntity
import app.sports.entity.ScoreEntity
import app.sports.entity.SideEntity
import app.sports.entity.StatisticEntity
import app.sports.entity.StatisticTeamEntity
import app.sports.entity.TeamEntity
import app.sports.entity.TournamentEntity
import com.google.gson.Gson
import etalon.sports.ru.match.db.MatchDatabase
import matchstatus.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDaoImplTest {
    private val gson = Gson()
    /**
     * In memory, so nothing persists between tests; each test instance gets a new database, which
     * close() releases.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MatchDatabase::class.java)
        .addTypeConverter(ChatListSerializer(gson)).addTypeConverter(EventListJson(gson))
        .addTypeConverter(ParticipantListJson(gson)).addTypeConverter(MatchListJson(gson))
        .addTypeConverter(ScoreListJson(gson)).addTypeConverter(IncidentListJson(gson))
        .addTypeConverter(LineupListJson(gson)).addTypeConverter(PlayerListJson(gson))
        .addTypeConverter(TournamentListJson(gson)).addTypeConverter(SeasonListJson(gson))
        .addTypeConverter(UserListJson(gson))
        .allowMainThreadQueries()
        .build()
    private val dao = db.matchRepository()

    @After
    fun close() = db.close()

    /**
     * Every field comes from id, so two calls with the same id build equal teams.
     */
    private fun team(id: String) = TeamEntity(id, "Team $id", ImageUrl("$id.png"), ImageUrl("$id-kit.png"), listOf(LastFiveEntity(3)))

    /**
     * Scores, season and tournament are the same for every match, so matches differ only in id,
     * time, status and teams.
     */
    private fun match(id: String, at: Long, status: MatchStatus, home: String, away: String) = MatchEntity(
        id, status, "0", SideEntity(team(home), 0, 0), SideEntity(team(away), 0, 0), at,
        LightTournamentSeasonEntity("s1", "2026", TournamentEntity("League", "es.png")), emptyList()
    )

    @Test
    fun nextMatchesOfATeamAfterADateInOrder() {
        val first = match("1", 1_000, MatchStatus.NOT_STARTED, "barca", "x")
        val second = match("2", 2_000, MatchStatus.NOT_STARTED, "y", "barca")
        // Saved with second before first, so the order in the result comes from the query itself.
        dao.saveMatches(listOf(second, first, match("3", 3_000, MatchStatus.NOT_STARTED, "y", "z"),
            match("4", 4_000, MatchStatus.RESULT, "barca", "z"), match("5", 100, MatchStatus.NOT_STARTED, "barca", "z")))

        // From 500 on, NOT_STARTED, with the team on either side: 1 at 1000 and 2 at 2000 match; 3
        // has other teams, 4 is RESULT and 5 at 100 is too early.
        assertEquals(listOf(first, second),
            dao.getNextMatchList(500, 10, "barca", 0, MatchStatus.NOT_STARTED, "barca").blockingGet())
        // Lowering the second argument from 10 to 1 keeps only the earliest match, so it limits
        // the number of rows.
        assertEquals(listOf(first), dao.getNextMatchList(500, 1, "barca", 0, MatchStatus.NOT_STARTED, "barca").blockingGet())
    }

    @Test
    fun previousMatchesOfATeamAreTheNearestBeforeADateInOrderAndLeaveOutLaterOnes() {
        val earlier = match("1", 900, MatchStatus.RESULT, "barca", "x")
        val latest = match("2", 990, MatchStatus.RESULT, "y", "barca")
        dao.saveMatches(listOf(latest, earlier, match("3", 1_000, MatchStatus.RESULT, "barca", "z"),
            match("4", 1_020, MatchStatus.RESULT, "z", "barca"), match("5", 950, MatchStatus.NOT_STARTED, "barca", "z")))

        // Before 1000 with status RESULT: 1 at 900 and 2 at 990 match; 3 at exactly 1000 and 4 at
        // 1020 are too late and 5 is NOT_STARTED. The result runs from earlier to later.
        assertEquals(listOf(earlier, latest), dao.getPreviousMatchList(1_000, 2, "barca", MatchStatus.RESULT, "barca").blockingGet())
    }

    @Test
    fun matchStatisticsReadBackByIdAndAMissingOneIsAnError() {
        // Every side shares the same scores, so sides differ only by team id.
        val side = { id: String -> StatisticTeamEntity(StatisticEntity(id, ImageUrl("l"), ImageUrl("k")), ScoreEntity(1, 2, 3, 4, 5, 6, 7, 8, 55)) }
        val stats = EventEntity("m1", side("a"), side("b"))
        dao.saveBettingOdds(stats)
        // A second event, with a null away side, is saved too, so the read of m1 must select by
        // id.
        dao.saveBettingOdds(EventEntity("m2", side("c"), null))

        assertEquals(stats, dao.getMatchBettingOdds("m1").blockingGet())
        // An unknown id makes the Single fail with EmptyResultSetException instead of emitting a
        // value.
        dao.getMatchBettingOdds("m3").test().assertError(EmptyResultSetException::class.java)
    }
}
