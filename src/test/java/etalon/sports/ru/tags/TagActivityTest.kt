/*
 * Opens TagActivity for team tag "tg1" with IntentFactoryImpl's tagIntent, then uses idleUntil to
 * wait for the rvNews list to fill from the StubServer. One test reads the row titles. The other
 * signs a reader in by storing the same session token in the server's sessions, mapped to u1, and
 * in the app's preferences. It taps the like button on the first news Item and checks the item's
 * new rating and reaction, plus the LIKE the server stored under u1 and the news id.
 */
package etalon.sports.ru.tags

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed2.rowAt
import app.model2.Item
import app.navigation.IntentFactoryImpl
import app.newsfeed.NewsFeedAdapter
import etalon.sports.ru.content.enums.TagTypeEnum
import feedback.ReactionType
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
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TagActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        // The wait is up to 150 rounds of 100 ms, about fifteen seconds, and it returns silently
        // on timeout, leaving the assertions to fail.
        for (i in 0 until 150) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens tg1's feed as the article screens open a tag, and waits for its first page. */
    private fun openTagFeed(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).tagIntent("tg1", "Harbor City FC", TagTypeEnum.TEAM)
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvNews)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun aTagOpensItsNewsFeed() {
        val list = openTagFeed()
        // Rows without an R.id.title view give null and are dropped, so only titled rows are
        // searched for the two headlines.
        val titles = (0 until list.adapter!!.itemCount).mapNotNull {
            list.rowAt(it).findViewById<TextView>(R.id.title)?.text?.toString()
        }
        assertEquals(true, titles.any { it.contains("Harbor City edge Riverside") })
        assertEquals(true, titles.any { it.contains("Mascot race") })
    }

    @Test
    fun aLikeInTheTagFeedRaisesTheNewsRating() {
        // The server side and the app side must hold the same token before the screen opens, so
        // the like is recorded for u1.
        server.store().sessions["reader-session"] = "u1"
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("session_token", "reader-session")
        val list = openTagFeed()
        val news = (list.adapter as NewsFeedAdapter).items!!.first { it is Item } as Item
        // The test expects the adapter's Item to change in place, so the rating and reaction are
        // read back from this same object after the click.
        val before = news.rating
        val position = (list.adapter as NewsFeedAdapter).items!!.indexOf(news)

        list.rowAt(position).findViewById<View>(R.id.imgLike)!!.performClick()
        idleUntil { news.rating != before }

        // The rating must rise by exactly one, for example from 5 to 6, so a like counted twice
        // fails.
        assertEquals(before + 1, news.rating)
        assertEquals(ReactionType.LIKE, news.reaction)
        // The server keeps a reaction under the user id and the news id joined by a colon.
        assertEquals("LIKE", server.store().get("reactions", "u1:${news.id}")["type"])
    }
}
