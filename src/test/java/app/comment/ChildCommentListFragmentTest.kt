/*
 * Opens CommentListActivity through IntentFactoryImpl's intents against a local stub server and
 * drives the reply threads shown in its comment container. One test taps a comment's reply action
 * and waits for ChildCommentListFragment with the server's replies. Another opens a long thread
 * directly and scrolls until the server's second page arrives below the first. A third sends a
 * reply, opens edit from that reply's menu, closes the edit panel and checks that the next send
 * creates a new reply. Rows are found through shownRows, which scrolls each position into view,
 * and every wait uses awaitMain.
 */
package app.comment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.chat.awaitMain
import app.chat.shownRows
import app.comments.list.CommentListAdapter
import app.navigation.IntentFactoryImpl
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.list.CommentListActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class ChildCommentListFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aCommentsReplyTapOpensItsThreadWithTheRepliesFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).commentListIntent(ObjectType.NEWS, "n1")
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // The list is looked up again until it is present, since it need not exist as soon as
        // setup returns.
        awaitMain { activity.findViewById<RecyclerView>(R.id.rvComment) != null }
        val comments = activity.findViewById<RecyclerView>(R.id.rvComment)!!
        awaitMain { row(comments, "Deserved win on the numbers.") != null }

        // The reply control in that comment's row is what opens the thread.
        row(comments, "Deserved win on the numbers.")!!.findViewById<TextView>(R.id.txtReply)!!.performClick()

        // The thread replaces the container's fragment, and the test waits for that before reading
        // its list.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.commentContainer) is ChildCommentListFragment }
        val thread = activity.supportFragmentManager.findFragmentById(R.id.commentContainer)!!
        val replies = thread.requireView().findViewById<RecyclerView>(R.id.rvComment)!!
        awaitMain { row(replies, "Agreed, they pressed well.") != null }
        assertTrue(row(replies, "Not so sure.") != null)
    }

    @Test
    fun aLongReplyThreadBringsTheServersNextPageBelowTheFirstAsItIsScrolled() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // This intent opens straight at the thread of comment cm121 for article n3.
        val intent = IntentFactoryImpl(app).commentsIntent(ObjectType.NEWS, "n3", "cm121", null, false, false)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<RecyclerView>(R.id.rvComment) != null }
        val replies = activity.findViewById<RecyclerView>(R.id.rvComment)!!
        // The first page ends at reply 20, so this reply's arrival marks that page as loaded.
        awaitMain { "Round three reply 20" in replyTexts(replies) }

        // Scrolls 400 px each round, binding rows on the way down, until the next page adds reply
        // 21.
        awaitMain { replies.scrollBy(0, 400); "Round three reply 21" in replyTexts(replies) }

        // All 21 replies, in order and each once, after the second page is appended.
        assertEquals((1..21).map { "Round three reply $it" }, replyTexts(replies))
        // The thread's parent heads the first page only, not the next one as well.
        assertEquals(listOf("Round three thought 21"), (replies.adapter as CommentListAdapter).items.orEmpty().filterIsInstance<CommentModel>().map { it.text })
    }

    @Test
    fun closingTheEditPanelMakesTheNextSendANewReplyAndLeavesTheEditedOneAsItWas() {
        val app = RuntimeEnvironment.getApplication()
        // The store maps this session to user u2, the account the replies are sent as.
        server.store().sessions["writer-session"] = "u2"
        PreferencesImpl(app).put("gateway", server.baseUrl())
        PreferencesImpl(app).put("session_token", "writer-session")
        val intent = IntentFactoryImpl(app).commentsIntent(ObjectType.NEWS, "n1", "cm2", null, false, false)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<RecyclerView>(R.id.rvComment) != null }
        val replies = activity.findViewById<RecyclerView>(R.id.rvComment)!!
        val input = activity.findViewById<EditText>(R.id.editComment)!!
        input.setText("First reply")
        activity.findViewById<View>(R.id.imgSend)!!.performClick()
        awaitMain { row(replies, "First reply") != null }

        // Edit from the reply's menu (read from its holder, as Robolectric does not track appcompat's popup), then close the panel.
        val holder = replies.getChildViewHolder(row(replies, "First reply")!!)
        // The holder's popup menu is created lazily; reflection reads it through its delegate so
        // the edit item can be fired directly.
        val menu = holder.javaClass.getDeclaredField("popupMenu\$delegate").apply { isAccessible = true }
        ((menu.get(holder) as Lazy<*>).value as PopupMenu).menu.performIdentifierAction(R.id.menuEdit, 0)
        // Tapping the edit panel's icon background closes the panel, which leaves the input in
        // plain reply mode.
        activity.findViewById<View>(R.id.ltEdit)!!.findViewById<View>(R.id.iconBackground)!!.performClick()
        input.setText("Second reply")
        activity.findViewById<View>(R.id.imgSend)!!.performClick()

        awaitMain { server.store().all("comments").any { it["text"] == "Second reply" } }
        // The first reply is still stored with its own text, so closing the panel dropped the edit
        // instead of applying it.
        assertTrue(server.store().all("comments").any { it["text"] == "First reply" })
    }

    /** The replies the list holds, in order. */
    private fun replyTexts(list: RecyclerView) =
        (list.adapter as CommentListAdapter).items.orEmpty().filterIsInstance<ChildCommentModel>().map { it.text }

    /** The row of the list showing [text] as its comment, scrolled to as a user scrolls down to it. */
    private fun row(list: RecyclerView, text: String): android.view.View? =
        list.shownRows().firstOrNull { it.findViewById<TextView>(R.id.txtComment)?.text?.toString() == text }
}
