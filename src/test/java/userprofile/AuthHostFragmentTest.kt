/*
 * Shows AuthHostFragment in a bare AppCompatActivity and checks which child fragment it places in
 * R.id.content. With no stored user, the child is expected to be LogInFragment. After
 * loadProfileModules and a user JSON written under the key user in the app's preferences, the
 * child is UserAuthorizedFragment, imported here as OwnProfileFragment. That fragment must show a
 * two-page pager, and its header must show the name the presenter delivers. The stored user is
 * committed before showProfileTab, because the host picks its child when it is added.
 */
package userprofile

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.chat.awaitMain
import app.profile.loadProfileModules
import etalon.sports.ru.auth.ui.presentation.LogInFragment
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
import stubserver.StubServer
import app.profile.edit.UserAuthorizedFragment as OwnProfileFragment

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AuthHostFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * awaitMain waits until the host has placed a child fragment, since that placement may be
     * posted rather than done inside commitNow.
     */
    private fun showProfileTab(): AuthHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = AuthHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        awaitMain { host.childFragmentManager.findFragmentById(R.id.content) != null }
        return host
    }

    @Test
    fun signedOutTheProfileTabShowsSignIn() {
        val host = showProfileTab()
        // No user is stored in this test, so the host must fall back to the sign-in screen.
        assertTrue(host.childFragmentManager.findFragmentById(R.id.content) is LogInFragment)
    }

    @Test
    fun signedInTheProfileTabShowsTheOwnProfileHeaderWithNotificationsAndPosts() {
        loadProfileModules(server, "u2")
        // The signed-in user as sign-in stores it.
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the user JSON is stored before the host reads it.
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE).edit()
            .putString("user", "{\"id\":\"u2\",\"name\":\"Tomas Reed\",\"roles\":[]}").commit()
        val host = showProfileTab()
        val profile = host.childFragmentManager.findFragmentById(R.id.content) as OwnProfileFragment
        val pages = profile.requireView().findViewById<ViewPager>(R.id.view_pager)!!.adapter!!
        // The two pages are the notifications and posts that the test name refers to.
        assertEquals(2, pages.count)
        // The header shows the user the presenter delivers.
        awaitMain { profile.requireView().findViewById<TextView>(R.id.tv_username)!!.text.toString() == "Tomas Reed" }
    }
}
