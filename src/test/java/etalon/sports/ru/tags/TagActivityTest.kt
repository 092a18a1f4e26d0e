package etalon.sports.ru.tags

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IntentFactoryImpl
import etalon.sports.ru.content.enums.TagTypeEnum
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

    @Test
    fun aTagOpensItsNewsFeed() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        val intent = IntentFactoryImpl(app).tagIntent("tg1", "Harbor City FC", TagTypeEnum.TEAM)
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rvNews)!!
        for (i in 0 until 150) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString()
        }
        assertEquals(true, titles.any { it.contains("Harbor City edge Riverside") })
        assertEquals(true, titles.any { it.contains("Mascot race") })
    }
}
