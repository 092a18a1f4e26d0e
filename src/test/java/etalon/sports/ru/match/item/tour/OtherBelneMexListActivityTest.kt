/*
 * Checks that the round's match list, opened for match m1 against a local stub server, shows only
 * the round's other matches and names the round in its toolbar. The app's "gateway" preference is
 * pointed at the server before the activity is built. The test then polls the list's adapter until
 * match entities arrive and checks their ids.
 */
package etalon.sports.ru.match.item.tour

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import belnemex.OtherBelneMexEntity
import match.otherlist.MatchListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class OtherBelneMexListActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // Koin keeps one global context, so it is stopped after each test to let the next test's
        // application start it again.
        stopKoin()
        server.stop()
    }

    @Test
    fun theRoundListsItsOtherMatchesWithoutTheTeamsOwn() {
        val app = RuntimeEnvironment.getApplication()
        // This has to happen before the activity is built, so that its first requests go to the
        // stub server.
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // The extra IntentFactory.getTourMatchesIntent puts on the summary's "other matches".
        val intent = Intent(app, OtherBelneMexListActivity::class.java).putExtra("match_id", "m1")

        val activity = Robolectric.buildActivity(OtherBelneMexListActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
        // This is a lambda, so each call reads the adapter's current items rather than a snapshot.
        val matches = { (list.adapter as MatchListAdapter).items.orEmpty().filterIsInstance<OtherBelneMexEntity>() }
        // Polls up to 100 times, sleeping 100 ms and then running queued main-looper work, so it
        // waits about 10 seconds at most. If nothing arrives, the loop ends quietly and the
        // assertion below fails.
        for (i in 0 until 100) {
            if (matches().isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Round 1 holds m1 (the team's own) and m2.
        assertEquals(listOf("m2"), matches().map { it.id })
        // The round number appears in the toolbar title.
        assertTrue(activity.requireViewById<Toolbar>(R.id.toolbar).title.toString().contains("1"))
    }
}
