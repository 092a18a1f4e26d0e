/*
 * Tests the standings screen for team "barcelona" in match m1 against a stub server. The first
 * test checks the full table: four teams, with the own team on the one highlighted row. The second
 * stops the server and checks that a group of the season fails with an error rather than falling
 * back to the cached whole-season table. The third taps a team's row and checks that TagActivity
 * opens and lists only that team's story. Each test stores the gateway in preferences and waits
 * for the list by polling the main looper.
 */
package etalon.sports.ru.match

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed2.await
import app.feed2.rowAt
import app.model2.Item
import app.navigation.IntentFactoryImpl
import app.newsfeed.NewsFeedAdapter
import etalon.sports.ru.tags.TagActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesImpl
import standing.StandingRepository
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StandingsActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theMatchSeasonsTableListsEveryTeamWithTheOwnTeamOnItsOwnRow() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // The extras IntentFactory.getStandingsIntent puts on the summary's "see full table".
        val intent = Intent().setClassName(app, "etalon.sports.ru.match.StandingsActivity")
            .putExtra("team_id", "barcelona").putExtra("match_id", "m1")

        // The intent is built by class name with literal extra keys, so the keys the screen reads
        // are pinned here independently of the factory.
        val activity = Robolectric.buildActivity(StandingsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.standings_list)
        // Up to 100 rounds of 100 ms for the adapter's first rows.
        for (i in 0 until 100) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Each row's team name, and whether it has the striped container, read while the row is on screen.
        val rows = (0 until list.adapter!!.itemCount).map { position ->
            val row = list.rowAt(position)
            // Pairs each team name with whether its row has an R.id.container view. A row without
            // one counts as the highlighted own-team row.
            row.requireViewById<TextView>(R.id.tvTeamName).text.toString() to (row.findViewById<View>(R.id.container) != null)
        }
        val names = rows.map { it.first }
        // Exactly four rows. containsAll on the next line checks membership only, not order.
        assertEquals(4, names.size)
        assertTrue(names.containsAll(listOf("Harbor City FC", "Riverside United")))
        // The own team's row is the highlighted layout, the only one without the striped container.
        assertEquals(listOf("Harbor City FC"), rows.filter { !it.second }.map { it.first })
    }

    @Test
    fun withTheServerGoneAGroupOfTheSeasonGetsNoTableRatherThanTheCachedTableOfTheWholeSeason() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(StandingsActivity::class.java, IntentFactoryImpl(app).getStandingsIntent("barcelona", "m1")).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.standings_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }

        // m1's season s1 is cached as a whole; then the network fails.
        server.stop()
        // The repository comes from the Koin context the activity started, so it holds what the
        // screen cached while loading.
        val repository = getKoin().get<StandingRepository>()
        // blockingGet yields a pair of result and error. For group "B" with the network down, the
        // result must be null and the error set.
        val (group, error) = repository.getStanding("s1", "B").blockingGet()
        assertNull(group)
        assertNotNull(error)
        // The empty group asks for the whole season, which must still come back non-null from the
        // cache.
        assertNotNull(repository.getStanding("s1", "").blockingGet().first)
    }

    @Test
    fun aTeamsRowOpensThatTeamsNews() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).getStandingsIntent("barcelona", "m1")
        val activity = Robolectric.buildActivity(StandingsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.standings_list)
        // Rescans the attached children on every call, because the Riverside row may not be bound
        // yet.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvTeamName)?.text == "Riverside United" } }
        await { row() != null }
        row()!!.performClick()

        // The row tap's started intent builds TagActivity. If nothing was started,
        // nextStartedActivity is null and the build fails.
        val tag = Robolectric.buildActivity(TagActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val news = tag.requireViewById<RecyclerView>(R.id.rvNews).adapter as NewsFeedAdapter
        // Waits until the tag feed holds at least one Item before comparing titles.
        await { news.items.orEmpty().any { it is Item } }
        // Only the one story tagged with Riverside, not the own club's.
        assertEquals(listOf("Harbor City edge Riverside in late thriller"), news.items!!.filterIsInstance<Item>().map { it.title })
    }
}
