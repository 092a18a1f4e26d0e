package etalon.sports.ru.player

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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
class PlayerActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun playerOpensWithHisProfileAndInfoCareerAndMatchesTabs() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("id", "p3")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

        for (i in 0 until 100) {
            val pager = activity.findViewById<ViewPager>(R.id.viewPager)
            if ((pager?.adapter?.count ?: 0) >= 3) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.findViewById<TextView>(R.id.extraText)!!.text.startsWith("Cato Corwin"))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        // The transfers tab is left out while the player's tag is followed (or that check fails).
        assertEquals(
            listOf(R.string.player_info, R.string.player_career, R.string.profile_matches).map { activity.getString(it) },
            titles
        )
    }
}
