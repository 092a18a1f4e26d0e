package etalon.sports.ru.match.item

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.match.summary.MatchSummaryAdapter
import betting2.BettingModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.match.summary.MatchSummaryTeaserModel
import app.navigation.IntentFactoryImpl
import matchstatus.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class MatchActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openMatch(id: String): MatchActivity {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // As the matches list opens a match: the intent factory's match intent with its id only.
        val intent = IntentFactoryImpl(app).getMatchIntent(id)
        return Robolectric.buildActivity(MatchActivity::class.java, intent).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
    }

    private fun summaryRows(activity: MatchActivity) =
        activity.findViewById<RecyclerView>(R.id.recycler)?.adapter
            ?.let { (it as MatchSummaryAdapter).items.orEmpty() }.orEmpty()

    @Test
    fun aMatchOpensWithItsTabsAndTheSummaryShowsItsScore() {
        val activity = openMatch("m1")

        val pager = activity.requireViewById<ViewPager>(R.id.pager)
        waitFor { (pager.adapter?.count ?: 0) > 0 }
        // m1 is finished: summary, line-ups and statistics.
        assertEquals(3, pager.adapter!!.count)

        val rows = { summaryRows(activity) }
        waitFor { rows().any { it is MatchSummaryTeaserModel } }
        val header = rows().filterIsInstance<MatchSummaryTeaserModel>().first()
        assertEquals(MatchStatus.RESULT, header.status)
        assertEquals(2 to 1, header.home?.score to header.away?.score)
        assertTrue(rows().size > 1)
        // The summary's rows draw as they arrive: the teaser shows without a scroll.
        val teaser = { activity.requireViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(rows().indexOf(header)) }
        waitFor { teaser() != null }
        assertNotNull(teaser())
    }

    @Test
    fun withBettingSwitchedOnTheSummaryShowsTheBookmakersOdds() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("feature_enabled" to "true"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val activity = openMatch("m1")

        waitFor { summaryRows(activity).any { it is BettingModel } }
        val betting = summaryRows(activity).filterIsInstance<BettingModel>().single()
        assertEquals("b1", betting.bookmaker.id)
        assertEquals(2.1f, betting.bettingOdds!!.home)
        assertEquals(MatchStatus.RESULT, betting.state)
    }

    @Test
    fun aLiveMatchsNewEventFromTheServerShowsWithoutReopening() {
        val live = StubServer.startTls(0, "api-gateway.example")
        val relay = app.chat.SocketRelay(live, "api-gateway.example")
        try {
            // m4 is live: it started ten minutes ago, so its events stream.
            live.store().get("matches", "m4")["scheduledAtStamp"] = System.currentTimeMillis() / 1000 - 600
            val app = RuntimeEnvironment.getApplication()
            PreferencesImpl(app).put("gateway", live.baseUrl())
            val activity = Robolectric.buildActivity(
                MatchActivity::class.java, IntentFactoryImpl(app).getMatchIntent("m4")
            ).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
            waitFor { summaryRows(activity).any { it is MatchSummaryTeaserModel } && subscribers(live) > 0 }

            live.store().addMatchEvent("m4", mutableMapOf(
                "type" to "yellow_card",
                "value" to mutableMapOf<String, Any>(
                    "__typename" to "statYellowCard", "matchTime" to 61, "team" to "home", "player" to "ref:players/p4"
                ),
            ))
            // A yellow card is a PassEventEntity (see app.mapping4.PlayerEventMapping).
            waitFor { summaryRows(activity).any { it is match.event.PassEventEntity && it.matchTime == 61 } }
            assertTrue(summaryRows(activity).any { it is match.event.PassEventEntity && it.matchTime == 61 })
        } finally {
            relay.close()
            live.stop()
        }
    }

    /** The server's live subscriptions: an event is pushed only once the summary's subscription is open. */
    private fun subscribers(server: StubServer): Int = stubserver.Store::class.java.getDeclaredField("listeners")
        .apply { isAccessible = true }.get(server.store()).let { (it as List<*>).size }
}
