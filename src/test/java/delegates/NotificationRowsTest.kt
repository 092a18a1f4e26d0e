package delegates

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.chat.awaitMain
import app.notifications.ui.RecentNotificationFragment
import app.profile.loadProfileModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationRowsTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNotificationsListShowsItsSectionHeaderThroughTheLabelRow() {
        loadProfileModules(server, "u1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RecentNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!

        awaitMain { texts(list, R.id.txtLabel).isNotEmpty() }

        // The user's one event is dated, so it stands under the older events' header.
        assertEquals(listOf("Earlier"), texts(list, R.id.txtLabel))
    }

    /** The texts of the laid-out rows' views with [id], top to bottom. */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }
}
