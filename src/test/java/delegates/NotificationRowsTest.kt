/*
 * Hosts RecentNotificationFragment for user u1 in a bare AppCompatActivity, with the profile
 * modules pointed at a local StubServer. The first test waits for a section label row and checks
 * its text. The second test inserts a REACTION notification into the server's store before the
 * modules load. In it, u3 likes u1's comment cm3. The test taps that row's comment view and checks
 * that the started activity was given the article id. texts reads only currently attached rows,
 * while the tap lookup scrolls through rows with shownRows.
 */
package delegates

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.chat.awaitMain
import app.chat.shownRows
import app.notifications.ui.RecentNotificationFragment
import app.profile.loadProfileModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import stubserver.Store
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationRowsTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNotificationsListShowsItsSectionHeaderThroughTheLabelRow() {
        // Loads the profile modules against this server as user u1 before the fragment is created.
        loadProfileModules(server, "u1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!

        // The label rows arrive asynchronously, so the assertion waits until at least one is
        // attached.
        awaitMain { texts(list, R.id.txtLabel).isNotEmpty() }

        // The user's one event is dated, so it stands under the older events' header.
        assertEquals(listOf("Earlier"), texts(list, R.id.txtLabel))
    }

    @Test
    fun aLikeOnTheUsersCommentOpensTheArticleItWasLeftUnder() {
        // u3 has liked u1's reply under article n1.
        val liked = mapOf("id" to "cm3", "class" to "COMMENT", "likeCount" to 1)
        // The reaction references u3 through a store reference and carries the liked comment's id,
        // class and like count.
        val like = mapOf("objectClass" to "COMMENT", "objectID" to "cm3", "reactionType" to "LIKE", "user" to Store.ref("users", "u3"), "object" to liked)
        // The action's object is the stored comment cm3 itself, read from the store.
        val action = mapOf("__typename" to "ReactionAction", "reaction" to like, "object" to server.store().get("comments", "cm3"), "objectType" to "COMMENT")
        // The row must be in the store before the modules load and the fragment fetches. recipient
        // u1 makes it part of u1's list.
        server.store().insert("notifications", mutableMapOf("type" to "REACTION", "recipient" to Store.ref("users", "u1"), "createdAt" to Store.now(), "watchedAt" to null, "action" to action, "application" to "FOOTBALL", "lang" to "es"))
        loadProfileModules(server, "u1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Re-runs the row lookup on every call, since rows appear only after the fetch completes.
        val title = { list.shownRows().mapNotNull { it.findViewById<View>(R.id.tvComment) }.firstOrNull() }

        awaitMain { title() != null }
        title()!!.performClick()

        // The started intent carries n1, the article the comment sits under, not the comment id
        // cm3.
        assertEquals("n1", shadowOf(activity).nextStartedActivity.getStringExtra("id"))
    }

    /** The texts of the laid-out rows' views with [id], top to bottom. */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        // childCount covers only attached children, so rows that are not laid out are not read.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }
}
