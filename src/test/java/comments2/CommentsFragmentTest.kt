package comments2

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.awaitMain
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
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CommentsFragment.newInstance(userId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<RecyclerView>(R.id.recyclerComments)!!
    }

    @Test
    fun aUsersCommentsListShowsThatUsersCommentsFromTheServer() {
        val list = userComments("u2")

        awaitMain { texts(list).size == 4 }
        // u2's comments and chat messages, none of another user's.
        assertEquals(listOf("Anyone going to the away game?", "Not so sure.", "Come on Harbor!", "What a finish!").sorted(), texts(list).sorted())
    }

    @Test
    fun aTopLevelCommentOpensItsThreadWithItOnceAboveItsReplies() {
        val list = userComments("u3")
        awaitMain { "Deserved win on the numbers." in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvComment) }
            .first { it?.text?.toString() == "Deserved win on the numbers." }!!.performClick()

        val intent = shadowOf(list.context as Activity).nextStartedActivity
        val thread = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        awaitMain { thread.findViewById<RecyclerView>(R.id.rvComment) != null }
        val items = { (thread.findViewById<RecyclerView>(R.id.rvComment)!!.adapter as CommentListAdapter).items.orEmpty() }
        awaitMain { items().isNotEmpty() }
        assertEquals(listOf("Deserved win on the numbers."), items().filterIsInstance<CommentModel>().map { it.text })
        assertEquals(listOf("Agreed, they pressed well.", "Not so sure."), items().filterIsInstance<ChildCommentModel>().map { it.text })
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvComment)?.text?.toString() }
    }
}
