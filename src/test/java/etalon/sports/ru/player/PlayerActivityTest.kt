/*
 * Drives PlayerActivity under Robolectric against a StubServer whose base URL is written into the
 * "gateway" preference before each screen is built. openPlayer builds the screen for player id
 * "p3". It then alternates short sleeps with draining the main looper until the ViewPager holds
 * three pages, so tests read tabs and rows only after the load has landed. Each test inspects the
 * finished view tree: the header text, the page titles, a restart during the load, and the result
 * labels in the matches tab, found by walking every view. tearDown stops Koin and the server so
 * the next test starts with a fresh graph and port.
 */
package etalon.sports.ru.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapter.ScheduleItemsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed2.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlayerActivityTest {

    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own server,
     * and tearDown stops it.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // Koin's global context outlives a single test, so it is stopped here to let the next
        // test's application start it again.
        stopKoin()
        server.stop()
    }

    /** p3's screen, its tabs in. */
    private fun openPlayer(): PlayerActivity {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("id", "p3")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

        // The loop runs at most 100 rounds of 100 ms, about ten seconds. If the pages never reach
        // three, it simply ends and the assertions after it report the failure.
        for (i in 0 until 100) {
            val pager = activity.findViewById<ViewPager>(R.id.viewPager)
            if ((pager?.adapter?.count ?: 0) >= 3) break
            Thread.sleep(100)
            // The sleep gives work on other threads time to finish, and idle then runs whatever
            // was posted to the main looper, which the test thread must drain itself.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun playerOpensWithHisProfileAndInfoCareerAndMatchesTabs() {
        val activity = openPlayer()
        assertTrue(activity.findViewById<TextView>(R.id.extraText)!!.text.startsWith("Cato Corwin"))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        // The transfers tab is left out while the player's tag is followed (or that check fails).
        assertEquals(
            listOf(R.string.player_info, R.string.player_career, R.string.profile_matches).map { activity.getString(it) },
            titles
        )
    }

    @Test
    fun aScreenTurnedWhileThePlayerLoadsStillShowsHisProfile() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("id", "p3")
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // recreate tears the activity down and builds a new one from the same intent, as a
        // rotation would, before the first load has necessarily finished.
        controller.recreate()

        // controller.get() now returns the recreated instance, so the wait and the assertion look
        // at the new screen, not the destroyed one.
        await { controller.get().findViewById<TextView>(R.id.extraText) != null }
        assertTrue(controller.get().findViewById<TextView>(R.id.extraText)!!.text.startsWith("Cato Corwin"))
    }

    @Test
    fun aPlayersLastMatchesShowEachResultAsHisTeamHadIt() {
        val activity = openPlayer()
        // The matches tab.
        activity.requireViewById<ViewPager>(R.id.viewPager).currentItem = 2

        // The rows on screen: p3's team drew m7 1-1, then won m1 2-1, both at home.
        val list = { views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ScheduleItemsAdapter } }
        // Both lambdas are evaluated again on every await round, so rows bound after the tab
        // switch are picked up. If the list is not found yet, the result is an empty list rather
        // than null.
        val results = { list()?.let(::views).orEmpty().filter { it.id == R.id.txtPrevResult }.map { (it as TextView).text.toString() } }
        await { results().size >= 2 }
        // Only the first two rows are compared, in screen order: the draw must show the neutral
        // label and the win the positive one.
        assertEquals(listOf(R.string.player_result_neutral, R.string.player_result_positive).map { activity.getString(it) }, results().take(2))
    }

    /**
     * The walk is depth-first with each parent before its children, so views come out in layout
     * order, and a view that is not a ViewGroup ends the recursion.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
