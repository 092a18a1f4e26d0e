/*
 * Runs the notifications tab fragment in a bare AppCompatActivity against a stub server, with the
 * own-profile Koin modules loaded for a signed-in user. Each test adds the fragment with commitNow
 * so its view exists at once, then waits on the main thread for the loaded list, the error state
 * or the empty footer. Users u1 and u2 give the filled and empty cases, and stopping the server
 * before the fragment is added gives the error case.
 */
package app.notifications.ui

import adapter2.CommentAdapter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.awaitMain
import app.profile.loadProfileModules
import etalon.sports.ru.news.post.idleUntil
import feeditems.ReplyCommentFeedItem
import feeditems.SectionHeaderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import stubserver.StubServer
import titles.SectionTitles

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RecentNotificationFragmentTest {

    /**
     * Port 0 lets the server take a free port; loadProfileModules then writes its base URL as the
     * gateway.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNotificationsTabListsTheUsersRecentEventsFromTheServerUnderTheirHeaderAndHidesItsProgress() {
        loadProfileModules(server, "u1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!.adapter as CommentAdapter

        // The adapter's items stay null until the first load is delivered, so the test waits for
        // non-null rather than for a size.
        awaitMain { adapter.items() != null }

        val events = adapter.items()!!
        assertEquals(SectionHeaderItem(SectionTitles.OLDER_HEADER), events[0])
        assertEquals("nt2", (events[1] as ReplyCommentFeedItem).id)
        // Exactly two items: the older-events header and the single event nt2.
        assertEquals(2, events.size)
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun theNotificationsTabShowsItsErrorStateOnTheViewItGetsBackAfterTheFirstWasDestroyedWithTheServerGone() {
        loadProfileModules(server, "u1")
        // The modules already point at this server, so stopping it leaves the gateway unreachable
        // and the first load fails.
        server.stop()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitMain { fragment.requireView().requireViewById<View>(R.id.state_container).visibility == View.VISIBLE }

        // As when the tab comes back from the back stack: its view is destroyed and made anew.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val state = fragment.requireView().requireViewById<View>(R.id.state_container)
        // The recreated view comes fresh from the layout, so the error state has to be shown again
        // on this new state_container; the one checked above went away with the detached view.
        idleUntil { state.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, state.visibility)
    }

    @Test
    fun aUserWithNoRecentEventsSeesTheNotificationsTabsEmptyMessage() {
        loadProfileModules(server, "u2")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val footer = fragment.requireView().requireViewById<View>(R.id.footer_container)

        idleUntil { footer.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, footer.visibility)
        // The footer's zero-state message must be the notifications_empty string, not just any
        // visible footer.
        assertEquals(activity.getString(R.string.notifications_empty), footer.requireViewById<TextView>(R.id.zeroStateMessage).text.toString())
    }
}
