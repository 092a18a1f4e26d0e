/*
 * Drives FeedContainerPresenter with a TeaserFeed built from a fixed list of three matches, an
 * empty tag source, and settings and ads taken from Koin, and records what the presenter hands a
 * BlogsFeedView. The view keeps the last tabs, teasers and their selected positions in fields, and
 * an error reported to it fails the test by throwing. Each test calls showBettingResult, idles the
 * main looper until teasers arrive, and checks which tab and which teaser are selected.
 */
package app.feed2

import android.content.Intent
import android.os.Looper
import app.match.MatchInteractor
import app.peltavio.MatchModel2
import etalon.sports.ru.api.error.ServerErrorException
import feed2.TeaserFeed
import io.reactivex.Flowable
import matchstatus.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedContainerPresenterTest {

    /**
     * Seconds since the epoch, since the times below are in seconds: 86_400 is a day and 1_800
     * half an hour.
     */
    private val now = System.currentTimeMillis() / 1000
    /**
     * Order matters: expected teaser positions index this list, with the past match at 0, the live
     * one at 1 and the coming one at 2.
     */
    private val matches = listOf(
        match("past", MatchStatus.RESULT, now - 3 * 86_400),
        match("live", MatchStatus.LIVE, now - 1_800),
        match("next", MatchStatus.NOT_STARTED, now + 86_400),
    )

    /**
     * null means the view has not been shown anything yet; the polling loops test teasers for
     * null.
     */
    private var tabs: List<TabModel>? = null
    private var selectedTab = -1
    private var teasers: List<MatchModel2>? = null
    private var currentTeaser = -1

    private val view = object : BlogsFeedView {
        override fun showPosts(posts: List<TabModel>, page: Int) { tabs = posts; selectedTab = page }
        // Calls with isError false pass; only a reported error fails the test.
        override fun showFeedError(isError: Boolean, throwable: Throwable?) { if (isError) throw AssertionError(throwable) }
        override fun showItems(items: List<MatchModel2>, page: Int) { teasers = items; currentTeaser = page }
        override fun appendItems(items: List<MatchModel2>, page: Int) {}
        override fun showEmptyState() {}
        override fun setProgressVisible(visible: Boolean) {}
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: ServerErrorException) { throw AssertionError(e) }
        override fun openIntent(intent: Intent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aBlogsDeepLinkOpensTheBlogsTabAboveTheLiveMatchTeaser() {
        val feed = TeaserFeed(matchInteractor = TodayMatches(matches), appSettingsRepository = getKoin().get(), followedTags = NoTags, adsInteractor = getKoin().get())

        FeedContainerPresenter(feed, view).showBettingResult(false, "blogs")
        // Up to 100 rounds of idling plus a 50 ms sleep, about five seconds; once teasers is set,
        // the remaining rounds do nothing, and tabs is not waited for separately.
        repeat(100) { if (teasers == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertEquals(listOf(FeedTab.NEWS_TAB, FeedTab.BLOGS_TAB), tabs!!.map { it.type })
        // 1 is the blogs tab's index in the tab list checked above, the tab the "blogs" argument
        // names.
        assertEquals(1, selectedTab)
        assertEquals(matches, teasers)
        // 1 is the live match, the second entry of matches.
        assertEquals(1, currentTeaser)
    }

    @Test
    fun rightToLeftTheTeaserOpensOnTheMatchItsSearchFound() {
        val feed = TeaserFeed(matchInteractor = TodayMatches(matches), appSettingsRepository = getKoin().get(), followedTags = NoTags, adsInteractor = getKoin().get())

        // Right to left the search runs from the end: the coming match is the first live or recent one it meets.
        FeedContainerPresenter(feed, view).showBettingResult(true, "")
        repeat(100) { if (teasers == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        assertEquals(matches, teasers)
        // 2 is the coming match, the last entry of matches.
        assertEquals(2, currentTeaser)
    }

    /**
     * Only id, status and scheduled time vary; the other constructor arguments are empty or null.
     */
    private fun match(id: String, status: MatchStatus, scheduledAt: Long) =
        MatchModel2(id, status, "", null, null, scheduledAt, null, emptyList(), null)

    /**
     * Hands back an empty tag list and drops saves, so the feed sees no followed tags.
     */
    private object NoTags : app.selvevo.SelveVoDao {
        override fun getTags() = io.reactivex.Single.just(emptyList<app.tag.TagEntity>())
        override fun saveTags(listTagFeed: List<app.tag.TagEntity>) {}
    }

    /** The match part's source of today's matches, as the teaser carousel reads it. */
    private class TodayMatches(private val matches: List<MatchModel2>) : MatchInteractor {
        override fun getTodayMatches(): Flowable<List<MatchModel2>> = Flowable.just(matches)
        override fun getMatchDetails(matchId: String) = Flowable.never<match.event.TimestampedEventEntity>()
        override fun getStatistics(matchId: String) = TODO()
        override fun pollPeltaVio(matchId: String) = TODO()
        override fun getMatchInfo(matchId: String) = TODO()
        override fun getTeamMatches(teamId: String, seasonIds: List<String>) = TODO()
        override fun getMatchStatus(statusMatchId: String) = TODO()
        override fun getMatchLineup(matchId: String) = TODO()
        override fun submitBet(value: app.peltavio.MatchSummaryValue) = TODO()
    }
}
