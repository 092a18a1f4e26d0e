/*
 * Drives the match screen against a stub server: m1 finished, m4 live, m5 not started. Each match
 * is opened through the intent factory's match intent. The summary tab's rows are read from
 * MatchSummaryAdapter items. Events are added to the server's store before openMatch, so the
 * screen's first load includes them. The tests cover the tab count, header score and team names,
 * info rows, timeline rows per event kind, the round's other matches, standings after the main
 * screen has loaded, betting odds, refresh on a TestScheduler and live events over a TLS server.
 * tearDown resets Remote Config, stops Koin and stops the server.
 */
package etalon.sports.ru.match.item

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed2.rowAt
import app.feed2.texts
import app.match.summary.MatchSummaryAdapter
import app.match.summary.MatchSummaryInfoModel
import app.match.summary.MatchSummaryScoreEventModel
import app.match.summary.MatchSummaryStandingsModel
import betting2.BettingModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import etalon.sports.ru.main.MainActivity
import java.util.concurrent.TimeUnit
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

    /**
     * Up to 100 rounds of 100 ms, about 10 s. On timeout it returns without failing, and the
     * assertions that follow report the problem.
     */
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
        // The theme is applied to the controller's activity before setup(), so it is in place when
        // onCreate inflates the views.
        return Robolectric.buildActivity(MatchActivity::class.java, intent).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
    }

    /**
     * Empty until the recycler and its adapter exist. The cast throws if the recycler holds some
     * other adapter.
     */
    private fun summaryRows(activity: MatchActivity) =
        activity.findViewById<RecyclerView>(R.id.recycler)?.adapter
            ?.let { (it as MatchSummaryAdapter).items.orEmpty() }.orEmpty()

    @Test
    fun aMatchOpensWithItsTabsAndTheSummaryShowsItsScore() {
        val activity = openMatch("m1")

        val pager = activity.requireViewById<ViewPager>(R.id.pager)
        // Waits for the pager's adapter to report pages before counting them.
        waitFor { (pager.adapter?.count ?: 0) > 0 }
        // m1 is finished: summary, line-ups and statistics.
        assertEquals(3, pager.adapter!!.count)

        val rows = { summaryRows(activity) }
        waitFor { rows().any { it is MatchSummaryTeaserModel } }
        val header = rows().filterIsInstance<MatchSummaryTeaserModel>().first()
        assertEquals(MatchStatus.RESULT, header.status)
        // Home and away scores compared as one pair, here 2 to 1.
        assertEquals(2 to 1, header.home?.score to header.away?.score)
        assertTrue(rows().size > 1)
        // The summary's rows draw as they arrive: the teaser shows without a scroll.
        val teaser = { activity.requireViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(rows().indexOf(header)) }
        // A view holder exists only for a bound position, so the teaser must have been drawn
        // without any scroll.
        waitFor { teaser() != null }
        assertNotNull(teaser())
    }

    @Test
    fun aFinishedMatchsHeaderNamesEachTeamBesideItsCrest() {
        val activity = openMatch("m1")
        // The header is the parent of the home crest. It stays null until that crest is inflated.
        val header = { activity.findViewById<View>(R.id.imgHomeTeam)?.parent as ViewGroup? }
        waitFor { header() != null }

        val views = header()!!.let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        // Reads the TextView next to a crest: +1 for the home crest, -1 for the away crest. For
        // example, with the home crest at child 0, the home name is read from child 1.
        val beside = { crest: Int, side: Int -> (views[views.indexOfFirst { it.id == crest } + side] as TextView).text.toString() }
        assertEquals("Harbor City FC" to "Riverside United", beside(R.id.imgHomeTeam, 1) to beside(R.id.imgAwayTeam, -1))
    }

    @Test
    fun theSummarysInfoRowsNameTournamentVenueAndRefereeOnce() {
        val activity = openMatch("m1")
        val position = { summaryRows(activity).indexOfFirst { it is MatchSummaryInfoModel } }
        waitFor { position() >= 0 }
        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
        // Scrolled into place so that the RecyclerView creates a holder for the info row.
        list.scrollToPosition(position())
        waitFor { list.findViewHolderForAdapterPosition(position()) != null }

        val row = list.findViewHolderForAdapterPosition(position())!!.itemView
        // Tournament, venue and referee come from three TextViews in the same row. The test
        // expects the labelled strings exactly, each once.
        val texts = listOf(R.id.value, R.id.unit, R.id.txtReferee).map { row.requireViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Tournament: Northern League", "Venue: Harbor City FC Stadium", "Referee: Ola Brandt"), texts)
    }

    @Test
    fun theTimelinesRowsNameTheirEventsAndShowNoNull() {
        // Other kinds go to the entity classes that app.mapping4.PlayerEventMapping names for them; each row names its kind.
        val kinds = listOf("statYellowRedCard", "statOffside", "statShotOnTarget", "statShotOffTarget", "statInjuryReturn")
        // Adds five away events for the same player reference. For i from 0 to 4, unix_time steps
        // by 300 s and matchTime by 5, giving match times 50, 55, 60, 65 and 70.
        kinds.forEachIndexed { i, kind ->
            server.store().addMatchEvent("m1", mutableMapOf("type" to kind, "unix_time" to 1717611100 + i * 300, "value" to mutableMapOf<String, Any>(
                "__typename" to kind, "matchTime" to 50 + i * 5, "team" to "away", "player" to "ref:players/p6")))
        }
        val activity = openMatch("m1")
        // The timeline counts player events and score changes together.
        val timeline = { summaryRows(activity).indices.filter { summaryRows(activity)[it].let { row -> row is match.event.PlayerEventEntity || row is match.event.EventScoreChangeEntity } } }
        // The expected list below has nine rows: the four the fixture already has (three goals and
        // a yellow card) plus the five added.
        waitFor { timeline().size == 9 }

        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
        // Each row is read as it shows: a player event's row names it in firstText, a goal's row in titleText.
        val rows = timeline().map { position ->
            val row = list.rowAt(position)
            (row.findViewById<TextView>(R.id.firstText) ?: row.requireViewById<TextView>(R.id.titleText)).text.toString() to texts(row)
        }
        // Rows are read by position in summary order, so the order of this list is part of the
        // check.
        assertEquals(listOf("Goal", "Goal", "Goal", "Yellow card", "Second yellow card", "Offside", "Shot on target", "Shot off target", "Back from injury"), rows.map { it.first })
        // No text anywhere in a row may contain "null", which would show a missing field printed
        // as text.
        rows.forEach { (_, texts) -> assertTrue(texts.toString(), texts.none { "null" in it }) }
    }

    @Test
    fun aCornerKickAndAnInjuryEachNameTheirKindAndPlayer() {
        // Two events at match times 50 and 55, 300 s apart in unix_time.
        listOf("statCornerKick", "statInjury").forEachIndexed { i, kind ->
            server.store().addMatchEvent("m1", mutableMapOf("type" to kind, "unix_time" to 1717611100 + i * 300, "value" to mutableMapOf<String, Any>(
                "__typename" to kind, "matchTime" to 50 + i * 5, "team" to "away", "player" to "ref:players/p6")))
        }
        val activity = openMatch("m1")
        val events = { summaryRows(activity).indices.filter { summaryRows(activity)[it] is match.event.PlayerEventEntity } }
        // Three means the fixture's own player event plus the two added.
        waitFor { events().size == 3 }

        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
        val rows = events().map { list.rowAt(it).let { row -> listOf(R.id.firstText, R.id.secondText).map { id -> row.requireViewById<TextView>(id).text.toString() } } }
        // containsAll, because the fixture's row appears in the list too.
        assertTrue(rows.toString(), rows.containsAll(listOf(listOf("Corner kick", "Fenn Fairly"), listOf("Injury", "Fenn Fairly"))))
    }

    @Test
    fun aRedCardsTimelineRowNamesTheRedCardAndItsPlayerNotASecondYellow() {
        // A red card is an OwnGoalEventEntity (see app.mapping4.PlayerEventMapping).
        server.store().addMatchEvent("m1", mutableMapOf("type" to "statRedCard", "unix_time" to 1717611100, "value" to mutableMapOf<String, Any>(
            "__typename" to "statRedCard", "matchTime" to 70, "team" to "away", "player" to "ref:players/p6")))
        val activity = openMatch("m1")
        // The added red card is found as the first OwnGoalEventEntity in the summary. The index
        // stays -1 until it loads.
        val card = { summaryRows(activity).indexOfFirst { it is match.event.OwnGoalEventEntity } }
        waitFor { card() >= 0 }

        val row = activity.requireViewById<RecyclerView>(R.id.recycler).rowAt(card())
        assertEquals(listOf("Red card", "Fenn Fairly"), listOf(R.id.firstText, R.id.secondText).map { row.requireViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theRoundsOtherMatchesLeaveOutTheTeamsOwn() {
        // A second match of the team in m1's round: the round's other matches are m2 and that one.
        server.store().insert("matches", HashMap(server.store().get("matches", "m1")))
        // With the copy of m1 stored, the round holds two matches of this team as well as m2.
        val activity = openMatch("m1")
        val others = { summaryRows(activity).filterIsInstance<belnemex.OtherBelneMexEntity>().map { it.id } }
        waitFor { others().isNotEmpty() }
        // Only m2 remains: m1 and its copy both involve the team and are left out.
        assertEquals(listOf("m2"), others())
    }

    @Test
    fun afterTheStartAComingMatchOfTheHomeTournamentShowsItsStandings() {
        // The start's news tab asks the club's matches; their answer names the home tournament's season.
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the main screen's match pager has pages, then opens m5.
        waitFor { (main.findViewById<ViewPager>(R.id.matchPager)?.adapter?.count ?: 0) > 0 }

        // m5, not started, is in that season.
        val activity = openMatch("m5")
        waitFor { summaryRows(activity).any { it is MatchSummaryStandingsModel } }
        // A standings row must be present for m5 once the main screen has loaded.
        assertTrue(summaryRows(activity).any { it is MatchSummaryStandingsModel })
    }

    @Test
    fun withBettingSwitchedOnTheSummaryShowsTheBookmakersOdds() {
        // With feature_enabled activated as "true", the summary includes betting rows.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("feature_enabled" to "true"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val activity = openMatch("m1")

        waitFor { summaryRows(activity).any { it is BettingModel } }
        // single requires exactly one betting row.
        val betting = summaryRows(activity).filterIsInstance<BettingModel>().single()
        assertEquals("b1", betting.bookmaker.id)
        assertEquals(2.1f, betting.bettingOdds!!.home)
        assertEquals(MatchStatus.RESULT, betting.state)
    }

    @Test
    fun aLiveMatchsSummaryKeepsRefreshingFromTheServer() {
        // The summary of a live match asks the server again every 30 seconds.
        val clock = TestScheduler()
        // Installed before openMatch, so timers the screen creates on the computation scheduler
        // only advance through advanceTimeBy. The finally block restores the default scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val activity = openMatch("m4")
            val header = { summaryRows(activity).filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }
            waitFor { header() != null }
            // Each round adds one home goal and moves the clock 30 s. The score goes from 1-0 to
            // 2-0, then to 3-0, with goals at match times 62 and 63.
            for (goals in 2..3) {
                server.store().addMatchEvent("m4", mutableMapOf("type" to "score_change", "value" to mutableMapOf<String, Any>(
                    "__typename" to "statScoreChange", "matchTime" to 60 + goals, "team" to "home", "goalScorer" to "ref:players/p8")))
                clock.advanceTimeBy(30, TimeUnit.SECONDS)
                waitFor { header()?.home?.score == goals }
                assertEquals(goals to 0, header()?.home?.score to header()?.away?.score)
            }
            // The refreshed summary comes from the match cache: its events keep their rows, and the goals block holds the new goals.
            assertTrue(summaryRows(activity).none { it is match.event.EmptyEventEntity })
            val goals = summaryRows(activity).filterIsInstance<MatchSummaryScoreEventModel>().single().scoreEventList
            // 10 is the fixture's goal; 62 and 63 come from the loop above.
            assertEquals(listOf(10, 62, 63), goals.map { it.matchTime })
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun aLiveMatchsNewEventFromTheServerShowsWithoutReopening() {
        // A separate TLS server and relay for the live stream. The class's plain server goes
        // unused in this test, and both new ones are closed in finally.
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
            // Also waits for a listener on the server, so the event is added only after the
            // screen's subscription is open.
            waitFor { summaryRows(activity).any { it is MatchSummaryTeaserModel } && subscribers(live) > 0 }

            live.store().addMatchEvent("m4", mutableMapOf(
                "type" to "yellow_card",
                "value" to mutableMapOf<String, Any>(
                    "__typename" to "statYellowCard", "matchTime" to 61, "team" to "home", "player" to "ref:players/p4"
                ),
            ))
            // A yellow card is a PassEventEntity (see app.mapping4.PlayerEventMapping); its row names the card.
            val card = { summaryRows(activity).indexOfFirst { it is match.event.PassEventEntity && it.matchTime == 61 } }
            waitFor { card() >= 0 }
            // Scrolled so that the card's position gets a view holder.
            val recycler = activity.requireViewById<RecyclerView>(R.id.recycler).apply { scrollToPosition(card()) }
            waitFor { recycler.findViewHolderForAdapterPosition(card()) != null }
            val text = recycler.findViewHolderForAdapterPosition(card())!!.itemView.requireViewById<TextView>(R.id.firstText).text
            // startsWith, so text after the card's name does not fail the check.
            assertTrue(text.toString(), text.startsWith("Yellow card"))
        } finally {
            relay.close()
            live.stop()
        }
    }

}

/** The server's live subscriptions: an event is pushed only once a screen's subscription is open. */
internal fun subscribers(server: StubServer): Int = stubserver.Store::class.java.getDeclaredField("listeners")
    .apply { isAccessible = true }.get(server.store()).let { (it as List<*>).size }
