/*
 * Opens the comments screen for an article through IntentFactoryImpl and CommentListActivity,
 * against a local stub server, and checks the CommentThreadFragment in its container. The tests
 * cover the server's comments with a reply nested under its parent, and the send button staying
 * disabled for empty text while a sent comment reaches the store. They also cover paging in the
 * next page on scroll, re-sorting oldest first from the sort chips, and opening at a linked
 * comment beyond the first page. Every wait goes through awaitMain; comments reads the adapter's
 * items, and texts reads rows as they are bound.
 */
package app.comment

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import app.chat.awaitMain
import app.chat.shownRows
import app.navigation.IntentFactoryImpl
import comments.CommentAdapter
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.list.CommentListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CommentThreadFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun anArticlesCommentsScreenShowsItsCommentsFromTheServer() {
        val fragment = open()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvComment)!!

        // Only the presence of both comments is awaited; the exact order, including the reply row,
        // is asserted afterwards.
        awaitMain { texts(list).containsAll(listOf("What a finish!", "Deserved win on the numbers.")) }

        // The second comment comes with its latest reply under it.
        assertEquals(listOf("Deserved win on the numbers.", "Not so sure.", "What a finish!"), texts(list))
    }

    @Test
    fun anEmptyCommentCannotBeSentAndAWrittenOneReachesTheServer() {
        // Maps this session to user u2 in the server's store, and the preference makes the screen
        // send it.
        server.store().sessions["writer-session"] = "u2"
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("session_token", "writer-session")
        val view = open().requireView()
        val input = view.findViewById<EditText>(R.id.editComment)!!
        val send = view.findViewById<ImageView>(R.id.imgSend)!!

        // The send button is disabled while the input is empty and enabled once text is typed.
        assertFalse(send.isEnabled)
        input.setText("Hello from the screen")
        assertTrue(send.isEnabled)
        send.performClick()

        // The stored comment must carry both the text and the article id n1.
        awaitMain { server.store().all("comments").any { it["text"] == "Hello from the screen" && it["objectId"] == "n1" } }
    }

    @Test
    fun scrollingToTheEndBringsTheServersNextPageBelowTheFirst() {
        val list = open("n3").requireView().findViewById<RecyclerView>(R.id.rvComment)!!
        // Newest first, the first page ends at thought 2, so its arrival marks that page as
        // loaded.
        awaitMain { "Round three thought 2" in comments(list) }

        // Scrolled down the way a finger does, so every row on the way is bound.
        awaitMain { list.scrollBy(0, 400); "Round three thought 1" in comments(list) }

        // 21 comments, newest first and each once, after the second page.
        assertEquals((21 downTo 1).map { "Round three thought $it" }, comments(list))
    }

    @Test
    fun theOldestChipReloadsTheListFromTheServerOldestFirst() {
        val view = open().requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvComment)!!
        // Newest first is the default order of the two comments.
        awaitMain { comments(list) == listOf("Deserved win on the numbers.", "What a finish!") }

        // Checking the chip is what triggers the reload, and the list is awaited until its order
        // flips.
        view.findViewById<ChipGroup>(R.id.sortGroup)!!.check(R.id.chipOldest)

        awaitMain { comments(list) == listOf("What a finish!", "Deserved win on the numbers.") }
    }

    @Test
    fun aLinkToACommentPastTheFirstPageOpensTheListAroundIt() {
        // Opens article n3 at comment cm101, which lies past the first page.
        val list = open("n3", "cm101").requireView().findViewById<RecyclerView>(R.id.rvComment)!!

        // Waits until the linked comment itself, thought 1, is in the list before the surrounding
        // comments are checked.
        awaitMain { "Round three thought 1" in comments(list) }

        // The ten newer comments before it, newest first, as the newest sort shows them.
        assertEquals((11 downTo 1).map { "Round three thought $it" }, comments(list))
    }

    /** The comments screen as the app opens it for an article (or at one of its comments): IntentFactory's intent, CommentListActivity hosting the list. */
    private fun open(newsId: String = "n1", commentId: String? = null): CommentThreadFragment {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).getCommentScreenIntent(ObjectType.NEWS, newsId, commentId)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // Waits until the container holds a fragment with a view, so callers can use requireView
        // right away.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.commentContainer)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.commentContainer) as CommentThreadFragment
    }

    /** The top-level comments the list holds, in order. */
    private fun comments(list: RecyclerView) = (list.adapter as CommentAdapter).items.orEmpty().filterIsInstance<CommentModel>().map { it.text }

    /** The rows' comments, top to bottom. */
    private fun texts(list: RecyclerView): List<String> = list.shownRows().mapNotNull { it.findViewById<TextView>(R.id.txtComment)?.text?.toString() }.toList()
}
