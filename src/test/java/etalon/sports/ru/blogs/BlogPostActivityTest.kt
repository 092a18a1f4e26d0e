/*
 * Exercises the blog post screen for post bp1 against a stub server. The tests vote in the post's
 * poll, read the author row's menu as another user, and delete the post as its author. openPostAs
 * signs in by registering "<id>-session" for the user on the server and storing it, with the
 * gateway, in preferences. It then builds the activity from the intent factory's blog-post intent.
 * authorMenu waits for the author row to bind, taps its More button and reads the popup's menu by
 * reflection. Rows arrive asynchronously, so every check first polls with idleUntil.
 */
package etalon.sports.ru.blogs

import android.graphics.drawable.GradientDrawable
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.blogs.BlogAuthorInfoModel
import app.blogs.CommentsAdapter
import app.navigation.IntentFactoryImpl
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesImpl
import stubserver.StubServer
import etalon.sports.ru.news.post.idleUntil
import etalon.sports.ru.news.post.option
import etalon.sports.ru.news.post.pollRow
import app.model2.PollDescription

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BlogPostActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aVoteInThePostsPollCountsOnTheServerAndShowsTheResult() {
        val activity = openPostAs("u3")
        val list = activity.findViewById<RecyclerView>(R.id.rvContent)!!
        // A lambda rather than a value, so each call reads the adapter's current items as data
        // loads.
        val rows = { (list.adapter as CommentsAdapter).items.orEmpty() }
        idleUntil { rows().any { it is PollDescription } }
        // poll() looks the poll row up again on every call, so checks after the vote read the row
        // as it is currently bound.
        val poll = list.pollRow(rows().indexOfFirst { it is PollDescription })

        poll().option("Marlow").performClick()
        idleUntil { poll().option("Marlow").isSelected }

        // The server records votes as a map from user id to option id; u3's vote must be stored as
        // o5.
        assertEquals("o5", server.store().get("polls", "pl2")?.get("votes").let { (it as Map<*, *>)["u3"] })
        // The share the vote's answer carries, on the option filled as chosen.
        assertEquals("Marlow  100%", poll().option("Marlow").text.toString())
        // The chosen option's background must currently be a GradientDrawable filled with the
        // accent colour. The cast throws if another drawable is shown.
        assertEquals(activity.getColor(R.color.accent), (poll().option("Marlow").background.current as GradientDrawable).color?.defaultColor)
    }

    @Test
    fun anotherUsersPostOffersToReportOrBlockItsAuthor() {
        val menu = authorMenu(openPostAs("u3")).second
        // Only visible items count, in menu order, so items that are hidden for non-authors are
        // left out.
        val titles = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Report", "Report the author", "Block the author"), titles)
    }

    @Test
    fun theAuthorDeletesTheirPostFromItsMenu() {
        val activity = openPostAs("u2")
        val (more, menu) = authorMenu(activity)
        // Remove shows to the post's author once the signed-in user has loaded.
        idleUntil { more.performClick(); menu.findItem(R.id.remove).isVisible }
        menu.performIdentifierAction(R.id.remove, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the dialog's positive button starts the delete. The activity finishes once
        // the server call returns.
        idleUntil { activity.isFinishing }

        // After deletion the store returns null for bp1.
        assertNull(server.store().get("blogposts", "bp1"))
        assertTrue(activity.isFinishing)
        // The finishing activity reports the deleted post's id as the "id" extra of its result.
        assertEquals("bp1", shadowOf(activity).resultIntent?.getStringExtra("id"))
    }

    /** The author row's More, tapped once, and its menu. */
    private fun authorMenu(activity: BlogPostActivity): Pair<View, Menu> {
        val list = activity.findViewById<RecyclerView>(R.id.rvContent)!!
        val rows = { (list.adapter as CommentsAdapter).items.orEmpty() }
        idleUntil { rows().any { it is BlogAuthorInfoModel } }
        val author = rows().indexOfFirst { it is BlogAuthorInfoModel }
        idleUntil { list.findViewHolderForAdapterPosition(author) != null }

        val authorRow = list.findViewHolderForAdapterPosition(author)!!
        val more = authorRow.itemView.findViewById<View>(R.id.imgMore)!!
        more.performClick()
        // The row's menu shows through appcompat's popup helper, which Robolectric does not track: read its menu.
        val menuField = authorRow.javaClass.getDeclaredField("popupMenu\$delegate").apply { isAccessible = true }
        // Reading value creates the popup if it does not exist yet. More was tapped above, so here
        // it returns the menu that was shown.
        return more to ((menuField.get(authorRow) as Lazy<*>).value as PopupMenu).menu
    }

    /** Signed in as [userId], opens bp1 as the feed's rows do. */
    private fun openPostAs(userId: String): BlogPostActivity {
        val app = RuntimeEnvironment.getApplication()
        server.store().sessions["$userId-session"] = userId
        PreferencesImpl(app).put("gateway", server.baseUrl())
        PreferencesImpl(app).put("session_token", "$userId-session")
        // onEnterAnimationComplete is called directly, so any work the activity does on it also
        // runs in the test.
        return Robolectric.buildActivity(BlogPostActivity::class.java, IntentFactoryImpl(app).getBlogPostIntent("bp1"))
            .setup().get().apply { onEnterAnimationComplete() }
    }
}
