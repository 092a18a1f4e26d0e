/*
 * loadProfileModules wires the Koin graph for user u2 against StubServer. The test then shows
 * UserBlogPostListFragment in a bare AppCompatActivity and waits on the main thread until its
 * PostsAdapter has items. The list is expected to begin with a BlogCreateItem row, followed by
 * that user's posts from the server, which here is the single post bp1.
 */
package teamlist

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.blogs.BlogCreateItem
import app.chat.awaitMain
import app.model2.BlogModel
import app.profile.loadProfileModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import posts.PostsAdapter
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserBlogPostListFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theOwnPostsTabListsTheSignedInUsersPostsFromTheServerUnderTheCreateRow() {
        loadProfileModules(server, "u2")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserBlogPostListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The cast fails the test if the list's adapter is not a PostsAdapter.
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter as PostsAdapter

        // Waits for any non-null item list. An empty list would also end the wait and then fail
        // the index check below.
        awaitMain { adapter.getItems() != null }

        val items = adapter.getItems()!!
        assertTrue(items[0] is BlogCreateItem)
        // drop(1) skips the create row. Each remaining item must be a BlogModel, or the cast
        // fails.
        assertEquals(listOf("bp1"), items.drop(1).map { (it as BlogModel).id })
    }
}
