/*
 * Opens PlayerActivity for player p4 against StubServer and drives it until its news list fills.
 * The test then switches the ViewPager to the last tab, checks the first news row, and checks that
 * a notificationSettings request reached the server. The gateway preference and a known ANDROID_ID
 * are set before the activity is built, because setup already starts the loading. Each wait sleeps
 * and idles the main looper so background network work can post its results to the UI thread.
 */
package player.news

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import etalon.sports.ru.news.post.idleUntil
import etalon.sports.ru.player.PlayerActivity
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
class PlayerNewsFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun newsTabListsTheNewsUnderThePlayersTag() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // Writes a known ANDROID_ID into Settings.Secure before the activity starts, so code that
        // reads the device id gets a set value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("id", "p4")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

        var list: RecyclerView? = null
        // Up to 150 rounds of 100 ms, about fifteen seconds. list is looked up again each round
        // because the news tab's view may not exist yet on the first pass.
        for (i in 0 until 150) {
            list = activity.findViewById(R.id.rvNews)
            if ((list?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        // The news tab is expected to be the last page, so its index is count - 1.
        assertEquals(activity.getString(R.string.tab_news), titles.last())
        pager.currentItem = titles.size - 1
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one news item is expected under the player's tag.
        assertEquals(1, list!!.adapter!!.itemCount)
        // Rows get view holders only after a layout pass, so the test waits for position 0 before
        // reading its title.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.title)!!.text.contains("Ilsley scores twice"))
        // The tab, once resumed, sends the device's notification settings.
        idleUntil { server.store().received.containsKey("notificationSettings") }
        assertTrue(server.store().received.containsKey("notificationSettings"))
    }
}
