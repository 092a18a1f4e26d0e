package app.feed2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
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
class FeedContainerFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNewsTabListsTheServersNews() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FeedContainerFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()

        val newsTab = { container.childFragmentManager.fragments.filterIsInstance<NewsFragment>().firstOrNull() }
        val list = { newsTab()?.view?.findViewById<RecyclerView>(R.id.feedRecycler) }
        val news = { (list()?.adapter as? ListDelegationAdapter<List<Any>>)?.items.orEmpty().filterIsInstance<Item>() }
        await(activity.window.decorView) { news().isNotEmpty() }
        assertTrue(news().all { it.title.isNotEmpty() })

        // the first card shows its title
        val firstCard = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(news().first().title, firstCard.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    private fun await(root: View, done: () -> Boolean) {
        repeat(200) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }
}
