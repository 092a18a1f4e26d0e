/*
 * Drives the fragment against a local stub server: the gateway preference points the app at the
 * server, and the test waits for the server's club tags to reach the list adapter. It taps an
 * unselected club, presses done, then polls the SelveVoDao from Koin until that club is stored as
 * selected with its title. Every wait goes through await, which drains the main looper between
 * checks so posted UI work and background results can land.
 */
package app.aldador

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed2.rowAt
import app.selvevo.SelveVoDao
import feedtag.TagFeedClub
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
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
class SelveVoFragmentTest {

    /**
     * Port 0 lets the system pick a free port, and baseUrl carries whichever port was bound.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aClubPickedFromTheServersTagsIsSavedAsFollowed() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SelveVoFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.personalizedList)!!
        // A lambda rather than a value, so each call reads the adapter's current list.
        val items = { (list.adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>).items!! }
        await { items().any { it is TagFeedClub } }

        // An unselected club is chosen so the click turns selection on rather than off.
        val club = items().filterIsInstance<TagFeedClub>().first { !it.selected }
        list.rowAt(items().indexOf(club)).performClick()
        await { club.selected }
        activity.findViewById<Button>(R.id.personalizedDone)!!.performClick()

        val dao = getKoin().get<SelveVoDao>()
        // Blocks on each call and rereads the stored tags, since the save after done runs
        // asynchronously.
        val saved = { dao.getTags().subscribeOn(Schedulers.io()).blockingGet() }
        await { saved().any { it.id == club.id && it.selected } }
        assertEquals(club.title, saved().first { it.id == club.id }.title)
    }

    /**
     * Runs up to 100 rounds of idle, check and a 50 ms sleep, about five seconds in all, then
     * makes one last check that fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }
}
