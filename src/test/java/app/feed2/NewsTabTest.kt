package app.feed2

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.aldador.SelveVoActivity
import app.model2.Item
import app.remoteconfig.TextElement
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.main.MainActivity
import feedtag.TagFeedClub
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import rateapp.RateAppModel
import rateapp.RateAppState
import stubserver.StubServer

/** MainActivity's news tab, as the program starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsTabTest {

    private val server = StubServer.start(0)
    private lateinit var activity: MainActivity
    private lateinit var feed: FeedContainerFragment
    private val list get() = feed.childFragmentManager.fragments.filterIsInstance<NewsFragment>().first()
        .requireView().requireViewById<RecyclerView>(R.id.feedRecycler)
    private val news get() = (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty().filterIsInstance<Item>()
    private val tabs get() = feed.requireView().requireViewById<TabLayout>(R.id.tabLayout)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun scrollingToTheEndOfTheNewsBringsTheServersNextPage() {
        openNewsTab()
        assertEquals(20, news.size)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        await { news.size > 20 }

        assertEquals("Stonebridge host open day for families", news.last().title)
        assertEquals(21, news.distinctBy { it.id }.size)
    }

    @Test
    fun theTeaserShowsTheClubsMatchesFromTheServer() {
        openNewsTab()
        val pager = feed.requireView().requireViewById<ViewPager>(R.id.matchPager)
        await { (pager.adapter?.count ?: 0) > 0 }

        val texts = (0 until pager.childCount).flatMap { texts(pager.getChildAt(it)) }
        assertTrue(texts.toString(), "Harbor City FC" in texts)
    }

    @Test
    // A class loader of its own: Remote Config keeps the session count it reads first.
    @Config(instrumentedPackages = ["app.feed2"])
    fun withBettingSwitchedOnTheTeaserShowsTheMatchOddsFromTheServer() {
        var sessions by PreferencesImpl(RuntimeEnvironment.getApplication()).intPreference("count_sessions", 0)
        sessions = 1
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.VERSION_RANGE to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        openNewsTab()
        val pager = feed.requireView().requireViewById<ViewPager>(R.id.matchPager)
        val odds = { (0 until pager.childCount).map { pager.getChildAt(it).requireViewById<View>(R.id.ltBetting) }
            .filter { it.visibility == View.VISIBLE } }
        await { odds().isNotEmpty() }

        val texts = texts(odds().first())
        assertTrue(texts.toString(), texts.any { it.endsWith("3.3") })
    }

    @Test
    fun aChosenClubGetsItsOwnTab() {
        openNewsTab()
        val before = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag }

        feed.requireView().requireViewById<Button>(R.id.btnPersonalize).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val selveVo = Robolectric.buildActivity(SelveVoActivity::class.java, started).setup().get()
        val clubs = selveVo.requireViewById<RecyclerView>(R.id.personalizedList)
        val rows = { (clubs.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        await { rows().any { it is TagFeedClub } }
        val club = rows().filterIsInstance<TagFeedClub>().first()
        clubs.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        clubs.findViewHolderForAdapterPosition(rows().indexOf(club))!!.itemView.performClick()
        await { club.selected }
        selveVo.requireViewById<Button>(R.id.personalizedDone).performClick()
        await { selveVo.isFinishing }
        shadowOf(activity).receiveResult(started, shadowOf(selveVo).resultCode, shadowOf(selveVo).resultIntent)

        await { tabs.tabCount > before.size }
        assertEquals(before + club.id, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
    }

    @Test
    // A class loader of its own: Remote Config keeps the session count it reads first.
    @Config(instrumentedPackages = ["rateapp"])
    fun aReaderWhoDislikesTheAppSendsFeedbackFromTheRateCard() {
        openNewsTabAfterAFirstSession()
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty()
        val card = rows.filterIsInstance<RateAppModel>().single()
        val row = { list.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
            .findViewHolderForAdapterPosition(rows.indexOf(card))!!.itemView }

        row().requireViewById<Button>(R.id.btnFeedback).performClick()
        await { card.state == RateAppState.NEGATIVE }
        row().requireViewById<EditText>(R.id.etFeedback).setText("too slow")
        row().requireViewById<View>(R.id.imgSend).performClick()
        await { card.state == RateAppState.FEEDBACK_SENT }

        val sent = server.store().received["soup"]!!.single() as Map<*, *>
        assertEquals(listOf("rate_app_feedback", "too slow"), listOf(sent["key"], sent["value"]))
        assertTrue(texts(row()).toString(), texts(row()).any { it.startsWith(activity.getString(R.string.rate_app_success_title)) })
    }

    @Test
    @Config(instrumentedPackages = ["rateapp"])
    fun aReaderWhoLikesTheAppIsSentToTheStorePage() {
        openNewsTabAfterAFirstSession()
        val rows = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        list.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        list.findViewHolderForAdapterPosition(rows().indexOfFirst { it is RateAppModel })!!.itemView
            .requireViewById<Button>(R.id.btnRate).performClick()
        await { rows().none { it is RateAppModel } }

        assertEquals("https://play.google.com/store/apps/details?id=example.feedapp", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    /** The rate card shows from the first counted session on: App counts this start as the first. */
    private fun openNewsTabAfterAFirstSession() = openNewsTab()

    private fun openNewsTab() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        feed = activity.supportFragmentManager.fragments.filterIsInstance<FeedContainerFragment>().first()
        await { feed.childFragmentManager.fragments.any { it is NewsFragment && it.view != null } && news.isNotEmpty() }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Runs the main looper until [done] holds, or fails after about ten seconds (the feed's tests share it). */
internal fun await(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out", done())
}
