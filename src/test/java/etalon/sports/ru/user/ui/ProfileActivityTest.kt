/*
 * Opens another user's profile, u3, while signed in as u2, using the intent IntentFactoryImpl
 * builds, and follows the fragments that load into it. awaitMain waits for each stage in turn: the
 * UserAuthorizedFragment's view in R.id.content, then the username, the posts and comments child
 * fragments, the first posts, and finally four comment rows. The order matters because each step
 * calls requireView or single on something the previous wait made exist.
 */
package etalon.sports.ru.user.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chat.awaitMain
import app.chat.shownRows
import app.navigation.IntentFactoryImpl
import app.profile.loadProfileModules
import comments2.CommentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import stubserver.StubServer
import teamlist.UserBlogPostListFragment
import userprofile.UserAuthorizedFragment

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun anotherUsersProfileOpensWithTheirPostsAndComments() {
        val app = RuntimeEnvironment.getApplication()
        // Signed in as u2, with the modules the main screen holds while the profile opens over it.
        loadProfileModules(server, "u2")
        // As the app opens a comment author's profile: IntentFactory's intent with the user id.
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, IntentFactoryImpl(app).getProfileIntent("u3")).setup().get()
        // The fragment is looked up again on every round until its view exists, because the cast
        // and requireView on the next lines would throw before then.
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.content)?.view != null }
        val profile = activity.supportFragmentManager.findFragmentById(R.id.content) as UserAuthorizedFragment
        val view = profile.requireView()

        awaitMain { view.findViewById<TextView>(R.id.tv_username)!!.text.toString() == "Ines Vale" }
        // The pager holds exactly two pages, matching the two child fragments awaited below.
        assertEquals(2, view.findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count)

        // The wait requires one child fragment of each kind before single() is used on either,
        // since the pages may not have been created yet.
        awaitMain { profile.childFragmentManager.fragments.count { it is UserBlogPostListFragment || it is CommentsFragment } == 2 }
        val posts = profile.childFragmentManager.fragments.filterIsInstance<UserBlogPostListFragment>().single()
        awaitMain { (posts.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter?.itemCount ?: 0) > 0 }

        val comments = profile.childFragmentManager.fragments.filterIsInstance<CommentsFragment>().single()
        val list = comments.requireView().findViewById<RecyclerView>(R.id.recyclerComments)!!
        // Only rows currently shown are counted, so the wait ends once all four comments are on
        // screen.
        awaitMain { texts(list).size == 4 }
        // The texts are sorted before comparing, so the check holds whatever order the list shows
        // them in.
        assertEquals(listOf("Deserved win on the numbers.", "I am.", "Ilsley is in form.", "Lineups are out."), texts(list).sorted())
    }

    /** The rows' comments, top to bottom. */
    private fun texts(list: RecyclerView): List<String> = list.shownRows().mapNotNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() }.toList()
}
