/*
 * Opens article n1 in NewsActivity against the stub server and checks its rows, its comments
 * button, a like, the likes count and a poll vote. Rows are read from the CommentsAdapter items.
 * Row views are reached by scrolling the RecyclerView to the item's position and waiting for its
 * view holder. idleUntil, pollRow and option are internal so that other tests in the package can
 * share them; MoreActivityTest imports idleUntil.
 */
package etalon.sports.ru.news.post

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.model2.PollDescription
import etalon.sports.ru.content.ui.poll.PollGroupView
import app.news2.PostReactionPanelModel
import content.R as ContentR
import etalon.sports.ru.comment.list.CommentListActivity
import feedback.ReactionType
import androidx.recyclerview.widget.RecyclerView
import app.comments.adapter.CommentsAdapter
import app.navigation.IntentFactoryImpl
import etalon.sports.ru.news.R
import app.news2.NewsHeaderModel
import app.news2.NewsTagModel
import etalon.sports.ru.comment.model.CommentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer
import java.time.Duration

/** Lets the main looper run, its clock moving on, until [done] holds or about a minute passes (the article tests share it). */
internal fun idleUntil(done: () -> Boolean) {
    // Up to 150 rounds. Each round sleeps 100 ms so background work can finish, then moves the
    // looper clock 300 ms so delayed posts run too, which idle() alone would not do.
    for (i in 0 until 150) {
        if (done()) return
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Opens n1 as the feed's rows open an article, and waits for its rows. */
    private fun openArticle(): NewsActivity {
        val app = RuntimeEnvironment.getApplication()
        // The gateway must be set before the intent and the activity are built.
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).getNewsIntent("n1", null)
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        // The test calls this itself, as a real open with a transition would.
        activity.onEnterAnimationComplete()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvContent)!!.adapter as CommentsAdapter
        // The header row appearing marks the article as loaded.
        idleUntil { adapter.items.orEmpty().any { it is NewsHeaderModel } }
        return activity
    }

    /**
     * This reads the adapter again on every access, so updated items are seen.
     */
    private val NewsActivity.rows: List<Any>
        get() = (findViewById<RecyclerView>(R.id.rvContent)!!.adapter as CommentsAdapter).items.orEmpty()

    /** The row view of the first item of type T, drawn once the reader scrolls to it. */
    private inline fun <reified T> NewsActivity.rowOf(): View {
        val list = findViewById<RecyclerView>(R.id.rvContent)!!
        // If there is no such row the index is -1, no holder ever appears, and the !! below fails.
        val position = rows.indexOfFirst { it is T }
        list.scrollToPosition(position)
        // Row views exist only after the scroll and a layout pass.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anArticleOpensWithItsBodyTagsAndComments() {
        val activity = openArticle()
        val rows = activity.rows

        assertEquals("Harbor City edge Riverside in late thriller", rows.filterIsInstance<NewsHeaderModel>().single().title)
        assertEquals(listOf("tg1", "tg2"), rows.filterIsInstance<NewsTagModel>().single().tagList.map { it.id })
        assertTrue(rows.any { it is CommentModel })
        // The rows draw as they arrive: the article's head shows without a scroll.
        val head = { activity.findViewById<RecyclerView>(R.id.rvContent)!!.findViewHolderForAdapterPosition(rows.indexOfFirst { it is NewsHeaderModel }) }
        idleUntil { head() != null }
        assertNotNull(head())

        activity.rowOf<PostReactionPanelModel>().findViewById<View>(ContentR.id.commentsButton)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, next.component?.className)
        // The comments screen gets the article id under news_id.
        assertEquals("n1", next.getStringExtra("news_id"))
    }

    @Test
    fun aLikeOnTheArticleReachesTheServer() {
        // The server maps this token to u1 and the app holds the same token, so the app acts as u1
        // without signing in.
        server.store().sessions["reader-session"] = "u1"
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("session_token", "reader-session")
        val activity = openArticle()

        activity.rowOf<PostReactionPanelModel>().findViewById<View>(ContentR.id.likeButton)!!.performClick()
        // The panel's model turning LIKE means the server's reply has been applied.
        idleUntil { activity.rows.filterIsInstance<PostReactionPanelModel>().single().userReaction == ReactionType.LIKE }

        // Reactions are stored under "user:article", here u1:n1.
        assertEquals("LIKE", server.store().get("reactions", "u1:n1")?.get("type"))
        assertEquals(ReactionType.LIKE, activity.rows.filterIsInstance<PostReactionPanelModel>().single().userReaction)
    }

    @Test
    fun theArticlesReactionPanelShowsItsLikesCount() {
        val activity = openArticle()

        // n1 has one like on the server (u2's).
        val likes = activity.rowOf<PostReactionPanelModel>().findViewById<TextView>(ContentR.id.likesCountView)!!
        // Text and visibility are compared as one list, so a failure shows both.
        assertEquals(listOf("1", View.VISIBLE), listOf(likes.text.toString(), likes.visibility))
    }

    @Test
    fun aPollTheReaderHasNotVotedInTakesAVote() {
        val activity = openArticle()
        // pollRow returns a lambda, so each poll() call finds the row's current view.
        val poll = activity.findViewById<RecyclerView>(R.id.rvContent)!!.pollRow(activity.rows.indexOfFirst { it is PollDescription })

        // An enabled option means the reader can still vote.
        assertEquals(listOf("Draw", true), poll().option("Draw").let { listOf(it.text.toString(), it.isEnabled) })
    }

    @Test
    fun aVoteInTheArticlesPollCountsOnTheServerAndShowsTheResult() {
        server.store().sessions["reader-session"] = "u1"
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("session_token", "reader-session")
        val activity = openArticle()
        val poll = activity.findViewById<RecyclerView>(R.id.rvContent)!!.pollRow(activity.rows.indexOfFirst { it is PollDescription })

        poll().option("Draw").performClick()
        // Selected marks the option voted for once the row redraws.
        idleUntil { poll().option("Draw").isSelected }

        // Votes map a user id to an option id; Draw is o2 in the server's data.
        assertEquals("o2", server.store().get("polls", "pl1")?.get("votes").let { (it as Map<*, *>)["u1"] })
        assertTrue(poll().option("Draw").isSelected)
    }
}

/** The poll row at [position], scrolled to; read again on each call, as a vote redraws it (the article tests share it). */
internal fun RecyclerView.pollRow(position: Int): () -> PollGroupView {
    scrollToPosition(position)
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    // The RecyclerView can recycle or rebind the holder after a vote, so the view is looked up
    // again on each call instead of being kept.
    return { findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.poll)!! }
}

/** The poll's button for the option [title]. */
internal fun PollGroupView.option(title: String): Button =
    (0 until childCount).map { getChildAt(it) as Button }.first { it.text.startsWith(title) }
