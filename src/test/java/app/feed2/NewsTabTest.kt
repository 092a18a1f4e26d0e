/*
 * Launches MainActivity against a StubServer and checks its news tab end to end: paging, the match
 * teaser and its odds, adding a club tab through SelveVoActivity, the rate-app card, and the blogs
 * tab's post cards. openNewsTab writes the gateway and a device id, builds the activity and waits
 * until the FeedContainerFragment's NewsFragment shows news; openBlogsTab first stores a session
 * and a signed-in user. The file-level helpers texts, rowAt and await are internal so the other
 * feed tests can use them, and every wait runs through await's idling of the main looper. Effects
 * are checked through the server's store, the shadows of started activities and the rows of the
 * lists' adapters.
 */
package app.feed2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.aldador.SelveVoActivity
import app.model2.BlogModel
import app.model2.Item
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import app.remoteconfig.TextElement
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.blogs.BlogPostActivity
import etalon.sports.ru.main.MainActivity
import feedtag.TagFeedClub
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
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
    /**
     * Unlike the nullable lookup in FeedContainerFragmentTest, this throws while the NewsFragment
     * or its view is missing, so it is read only after openNewsTab.
     */
    private val list get() = feed.childFragmentManager.fragments.filterIsInstance<NewsFragment>().first()
        .requireView().requireViewById<RecyclerView>(R.id.feedRecycler)
    /**
     * Computed on every read and keeps only Item rows, dropping every other row type.
     */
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
        // With 21 distinct ids, the next page added exactly one id that was not on the first page
        // of 20.
        assertEquals(21, news.distinctBy { it.id }.size)
    }

    @Test
    fun theTeaserShowsTheClubsMatchesFromTheServer() {
        openNewsTab()
        val pager = feed.requireView().requireViewById<ViewPager>(R.id.matchPager)
        await { (pager.adapter?.count ?: 0) > 0 }

        // Only pages the pager has already created as children are read; its adapter count may be
        // larger.
        val texts = (0 until pager.childCount).flatMap { texts(pager.getChildAt(it)) }
        assertTrue(texts.toString(), "Harbor City FC" in texts)
    }

    @Test
    fun theTeasersMatchesReadFromTheServerHoldAnEmptyChatMessageListToAddTo() {
        openNewsTab()
        // Reads the match repository straight from Koin, for a fixed date, on the io scheduler,
        // after the app has started.
        val matches = getKoin().get<match.MatchRepository>().getMatchesForDate("2024-06-05")
            .subscribeOn(Schedulers.io()).blockingGet()

        assertTrue(matches.isNotEmpty())
        // Each match read holds a chatMessages list that is present and empty.
        assertTrue(matches.all { it.chatMessages.isEmpty() })
    }

    @Test
    // A class loader of its own: Remote Config keeps the session count it reads first.
    @Config(instrumentedPackages = ["app.feed2"])
    fun withBettingSwitchedOnTheTeaserShowsTheMatchOddsFromTheServer() {
        // The intPreference delegate stores count_sessions on assignment, so the activity starts
        // with one counted session.
        var sessions by PreferencesImpl(RuntimeEnvironment.getApplication()).intPreference("count_sessions", 0)
        sessions = 1
        // The value is fetched and activated before openNewsTab builds the activity.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.VERSION_RANGE to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        openNewsTab()
        val pager = feed.requireView().requireViewById<ViewPager>(R.id.matchPager)
        // A lambda, so each call reads the pager's current children; only betting blocks that are
        // visible count.
        val odds = { (0 until pager.childCount).map { pager.getChildAt(it).requireViewById<View>(R.id.ltBetting) }
            .filter { it.visibility == View.VISIBLE } }
        await { odds().isNotEmpty() }

        val texts = texts(odds().first())
        assertTrue(texts.toString(), texts.any { it.endsWith("3.3") })
    }

    @Test
    fun aChosenClubGetsItsOwnTab() {
        openNewsTab()
        // The tab tags before the change; the club's id is expected to be appended to them.
        val before = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag }

        feed.requireView().requireViewById<Button>(R.id.btnPersonalize).performClick()
        // Robolectric records a started activity but does not launch it, so the test builds
        // SelveVoActivity itself from the recorded intent.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val selveVo = Robolectric.buildActivity(SelveVoActivity::class.java, started).setup().get()
        await { selveVo.findViewById<RecyclerView>(R.id.personalizedList) != null }
        val clubs = selveVo.requireViewById<RecyclerView>(R.id.personalizedList)
        val rows = { (clubs.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        await { rows().any { it is TagFeedClub } }
        val club = rows().filterIsInstance<TagFeedClub>().first()
        // rows() is read again on each use because the adapter's list can be replaced.
        clubs.rowAt(rows().indexOf(club)).performClick()
        // Polls the same model instance, so it passes only once the click marks that instance
        // selected.
        await { club.selected }
        selveVo.requireViewById<Button>(R.id.personalizedDone).performClick()
        await { selveVo.isFinishing }
        // Hands SelveVoActivity's result code and intent back to MainActivity as the answer to its
        // request, as the system would.
        shadowOf(activity).receiveResult(started, shadowOf(selveVo).resultCode, shadowOf(selveVo).resultIntent)

        await { tabs.tabCount > before.size }
        assertEquals(before + club.id, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
    }

    @Test
    // A class loader of its own: Remote Config keeps the session count it reads first.
    @Config(instrumentedPackages = ["rateapp"])
    fun aReaderWhoDislikesTheAppSendsFeedbackFromTheRateCard() {
        openNewsTabAfterAFirstSession()
        // Taken once: the card keeps its index while only its state changes.
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty()
        val card = rows.filterIsInstance<RateAppModel>().single()
        // A lambda, so each use finds the card's current view, since rebinding can give it another
        // holder view.
        val row = { list.rowAt(rows.indexOf(card)) }

        row().requireViewById<Button>(R.id.btnFeedback).performClick()
        await { card.state == RateAppState.NEGATIVE }
        row().requireViewById<EditText>(R.id.etFeedback).setText("too slow")
        row().requireViewById<View>(R.id.imgSend).performClick()
        await { card.state == RateAppState.FEEDBACK_SENT }

        // The server stores exactly one request under "soup"; its key and value carry the feedback
        // text typed above.
        val sent = server.store().received["soup"]!!.single() as Map<*, *>
        assertEquals(listOf("rate_app_feedback", "too slow"), listOf(sent["key"], sent["value"]))
        assertTrue(texts(row()).toString(), texts(row()).any { it.startsWith(activity.getString(R.string.rate_app_success_title)) })
    }

    @Test
    @Config(instrumentedPackages = ["rateapp"])
    fun aReaderWhoLikesTheAppIsSentToTheStorePage() {
        openNewsTabAfterAFirstSession()
        val rows = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        list.rowAt(rows().indexOfFirst { it is RateAppModel })
            .requireViewById<Button>(R.id.btnRate).performClick()
        // A positive rating takes the card out of the list, and the store page's start is recorded
        // on the application's shadow.
        await { rows().none { it is RateAppModel } }

        assertEquals("https://play.google.com/store/apps/details?id=example.feedapp", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    @Config(instrumentedPackages = ["rateapp"])
    fun aReaderWhoSentFeedbackAWeekAgoSeesTheRateCardAgain() {
        val context = RuntimeEnvironment.getApplication()
        // Stored as card shown, answered negatively, feedback sent, eight days ago (8 × 86_400_000
        // ms); with this state the card shows again.
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE).edit()
            .putBoolean("rate_app_showed", true).putBoolean("rate_app_negative", true).putBoolean("rate_app_send_feedback", true)
            .putLong("rate_app_showed_time", System.currentTimeMillis() - 8 * 86_400_000L).commit()
        openNewsTabAfterAFirstSession()

        assertTrue((list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty().any { it is RateAppModel })
    }

    /** The rate card shows from the first counted session on: App counts this start as the first. */
    private fun openNewsTabAfterAFirstSession() = openNewsTab()

    @Test
    fun aPostDeletedOnItsScreenLeavesTheBlogsTab() {
        val blogs = openBlogsTab("u2")
        // Tapping the post's content starts BlogPostActivity for a result.
        blogs.row("bp1").requireViewById<View>(R.id.ltBlogPostContent).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BlogPostActivity::class.java.name, started.component?.className)

        // The author deletes the post there (BlogPostActivityTest): the server drops it and the screen answers with its id.
        server.store().table("blogposts").remove("bp1")
        // After the OK reply with the post's id, the tab must reload and drop bp1 while still
        // listing other posts.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("id", "bp1"))
        await { blogs.posts().isNotEmpty() && blogs.posts().none { it.id == "bp1" } }
    }

    @Test
    fun aModeratorReportsAPostFromItsCardAndOpensItsAuthorToBan() {
        // u1, with the moderator_news role, views bp1, a post the other tests show to be u2's.
        val blogs = openBlogsTab("u1", """[{"id":"moderator_news"}]""")
        val menu = blogs.menuOf("bp1").menu
        // A moderator sees complaint and ban on another author's card, but not edit.
        assertEquals(listOf(true, true, false), listOf(R.id.menuComplaint, R.id.menuBan, R.id.menuCreateOrEdit).map { menu.findItem(it).isVisible })

        menu.performIdentifierAction(R.id.menuComplaint, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await { server.store().table("complaints").isNotEmpty() }
        menu.performIdentifierAction(R.id.menuBan, 0)

        val complaint = server.store().table("complaints").values.single()
        // The complaint records the reporter u1 and the post bp1 as its object.
        assertEquals(listOf("u1", "bp1"), listOf(complaint["by"], (complaint["complaint"] as Map<*, *>)["objectId"]))
        // Ban opens the post's author, u2, passed as user_id.
        assertEquals("u2", shadowOf(activity).nextStartedActivity.getStringExtra("user_id"))
    }

    @Test
    fun theAuthorOfAPostSeesEditAndDeleteOnItsCard() {
        val menu = openBlogsTab("u2").menuOf("bp1").menu

        // The author sees edit and remove on their own card, but not complaint.
        assertEquals(listOf(true, true, false), listOf(R.id.menuCreateOrEdit, R.id.menuRemove, R.id.menuComplaint).map { menu.findItem(it).isVisible })
    }

    /** Signed in as [userId] (stored as sign-in stores it), taps the Blogs tab of MainActivity's news tab and waits for its posts. */
    private fun openBlogsTab(userId: String, roles: String = "[]"): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        // The server maps the token blogs-session to userId, and the app stores that token as its
        // session, so its requests act as that user.
        server.store().sessions["blogs-session"] = userId
        PreferencesImpl(context).put("session_token", "blogs-session")
        // The stored user JSON carries the id and roles that decide which menu items a card shows.
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE).edit()
            .putString("user", """{"id":"$userId","name":"Reader","roles":$roles}""").commit()
        openNewsTab()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "blogs_tab" }.view.performClick()
        // A lambda that finds the BlogsFragment's list again on each call, null until the fragment
        // has a view.
        val blogs = { feed.childFragmentManager.fragments.filterIsInstance<BlogsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.feedRecycler) }
        await { blogs()?.posts()?.isNotEmpty() == true }
        return blogs()!!
    }

    private fun RecyclerView.posts() = (adapter as ListDelegationAdapter<List<Any>>).items.orEmpty().filterIsInstance<BlogModel>()

    /** The card of the post [id], scrolled to. */
    private fun RecyclerView.row(id: String): View =
        rowAt((adapter as ListDelegationAdapter<List<Any>>).items.orEmpty().indexOfFirst { it is BlogModel && it.id == id })

    /** Taps the card's More button and hands back the menu the card shows. */
    private fun RecyclerView.menuOf(id: String): PopupMenu {
        val row = row(id)
        row.requireViewById<View>(R.id.imgBlogPostMore).performClick()
        // The menu shows through appcompat's popup helper, which Robolectric does not track: pick from the card's menu.
        val holder = getChildViewHolder(row)
        // A Kotlin by lazy property keeps its Lazy in a field named with the $delegate suffix;
        // reading value creates the menu if it does not exist yet.
        val field = holder.javaClass.getDeclaredField("popupMenu\$delegate").apply { isAccessible = true }
        return (field.get(holder) as Lazy<*>).value as PopupMenu
    }


    private fun openNewsTab() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // A fixed ANDROID_ID is written before the activity starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The feed fragment may not be added by the time setup returns, so the test waits for it.
        await { activity.supportFragmentManager.fragments.any { it is FeedContainerFragment } }
        feed = activity.supportFragmentManager.fragments.filterIsInstance<FeedContainerFragment>().first()
        // Waits for both the NewsFragment's view and some news, so list and news can be read
        // without throwing.
        await { feed.childFragmentManager.fragments.any { it is NewsFragment && it.view != null } && news.isNotEmpty() }
    }
}

/** The texts a view shows, its children's in order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The row at [position], scrolled to as a user scrolls the list, once it shows. */
internal fun RecyclerView.rowAt(position: Int): View {
    // Scrolling makes the list bind the row, since findViewHolderForAdapterPosition only finds
    // bound rows.
    scrollToPosition(position)
    await { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Runs the main looper until [done] holds, or fails after about ten seconds (the feed's tests share it). */
internal fun await(done: () -> Boolean) {
    // 200 rounds with a 50 ms sleep each, about ten seconds; done is checked right after every
    // idle.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    // One last check after the final sleep fails with "timed out" if done still does not hold.
    assertTrue("timed out", done())
}
