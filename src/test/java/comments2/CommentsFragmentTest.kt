/*
 * Drives CommentsFragment and the comment thread screen under Robolectric against a local
 * StubServer. userComments stores the server's URL as the gateway preference, hosts the fragment
 * for a user in a bare AppCompatActivity and returns its comment list. openFromRow waits for a row
 * with given text and taps one of its views. It then builds CommentListActivity from the intent
 * the tap recorded. The checks read the thread's adapter items through threadItems. Data arrives
 * asynchronously, so every check first waits with awaitMain.
 */
package comments2

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.awaitMain
import app.chat.shownRows
import app.comments.list.CommentListAdapter
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import org.junit.After
import org.junit.Assert.assertEquals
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
class CommentsFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The list of [userId]'s comments, as the profile's comments tab holds it. */
    private fun userComments(userId: String): RecyclerView {
        // The gateway preference is written before the fragment exists, pointing the app's
        // requests at this server.
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CommentsFragment.newInstance(userId)
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<RecyclerView>(R.id.recyclerComments)!!
    }

    @Test
    fun aUsersCommentsListShowsThatUsersCommentsFromTheServer() {
        val list = userComments("u2")

        // The wait ends once four comment texts are shown, the count the assertion then compares.
        awaitMain { texts(list).size == 4 }
        // u2's comments and chat messages, none of another user's.
        assertEquals(listOf("Anyone going to the away game?", "Not so sure.", "Come on Harbor!", "What a finish!").sorted(), texts(list).sorted())
    }

    @Test
    fun aTopLevelCommentOpensWithItOnceAboveTheCommentsOfItsLevel() {
        // The tap lands on the comment's text view in u3's row.
        val thread = openFromRow("u3", "Deserved win on the numbers.", R.id.tvComment)
        awaitMain { threadItems(thread).isNotEmpty() }
        // The tapped comment appears exactly once as a CommentModel header, while its text also
        // shows up among the ChildCommentModel items of its level.
        assertEquals(listOf("Deserved win on the numbers."), threadItems(thread).filterIsInstance<CommentModel>().map { it.text })
        // The list holds the comment's own level around it, the comment included: n1's top-level comments, oldest first.
        assertEquals(listOf("What a finish!", "Deserved win on the numbers."), threadItems(thread).filterIsInstance<ChildCommentModel>().map { it.text })
    }

    @Test
    fun aCommentWithoutRepliesOpensFromReadShowingItselfInTheList() {
        // Here the tap lands on the row's read view rather than the comment text.
        val thread = openFromRow("u3", "Ilsley is in form.", R.id.tvReadComment)
        awaitMain { threadItems(thread).isNotEmpty() }
        assertEquals(listOf("Ilsley is in form."), threadItems(thread).filterIsInstance<ChildCommentModel>().map { it.text })
        val list = thread.findViewById<RecyclerView>(R.id.rvComment)!!
        // Finds the view holder at the first ChildCommentModel's position. It stays null until the
        // list lays that position out, so it is polled below.
        val row = { list.findViewHolderForAdapterPosition(threadItems(thread).indexOfFirst { it is ChildCommentModel })?.itemView }
        awaitMain { row() != null }
        assertEquals("Ilsley is in form.", row()!!.findViewById<TextView>(R.id.txtComment)!!.text.toString())
    }

    /** The thread screen that a tap on [viewId] in the row of [userId]'s comment [text] opens. */
    private fun openFromRow(userId: String, text: String, viewId: Int): CommentListActivity {
        val list = userComments(userId)
        awaitMain { row(list, text) != null }
        // The row lookup is repeated after the wait, because the earlier result was only used as a
        // condition.
        row(list, text)!!.findViewById<TextView>(viewId)!!.performClick()

        // Under Robolectric the click records the started intent instead of launching it; that
        // recorded intent then builds the thread screen.
        val intent = shadowOf(list.context as Activity).nextStartedActivity
        val thread = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        awaitMain { thread.findViewById<RecyclerView>(R.id.rvComment) != null }
        return thread
    }

    /**
     * items may be null before data arrives. orEmpty turns that into an empty list, so the waits
     * can poll it.
     */
    private fun threadItems(thread: CommentListActivity) =
        (thread.findViewById<RecyclerView>(R.id.rvComment)!!.adapter as CommentListAdapter).items.orEmpty()

    /** The rows' comments, top to bottom, each row scrolled to as a user scrolls down to it. */
    private fun texts(list: RecyclerView): List<String> = list.shownRows().mapNotNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() }.toList()

    /** The row showing [text] as its comment, scrolled to on the screen. */
    private fun row(list: RecyclerView, text: String): android.view.View? =
        list.shownRows().firstOrNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() == text }
}
