/*
 * Hosts a FeedContainerFragment in a bare FragmentActivity against a StubServer and checks the
 * news list, the subscribe card, and how the tab pager reacts when showPosts hands it a new tab
 * list. Each test calls openFeed first, which writes the server's URL into the gateway preference
 * before the fragment is added, then waits until the news list holds an Item. The list and rows
 * properties are computed again on every read, so they see whatever adapter and items the
 * NewsFragment has at that moment and are null or empty until it has a view.
 */
package app.feed2

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.Item
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.billing.ui.PaidSubscriptionActivity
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
import subscribe2.SubscribeModel

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeedContainerFragmentTest {

    /**
     * openFeed writes this server's baseUrl into the gateway preference.
     */
    private val server = StubServer.start(0)
    /**
     * Built and set up on first access, which happens in openFeed's transaction.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val container = FeedContainerFragment.newInstance("")
    private val list get() = container.childFragmentManager.fragments.filterIsInstance<NewsFragment>().firstOrNull()
        ?.view?.findViewById<RecyclerView>(R.id.feedRecycler)
    /**
     * The unchecked cast through as? gives an empty list while the adapter is missing or of
     * another type, so awaits on rows keep polling instead of throwing.
     */
    private val rows get() = (list?.adapter as? ListDelegationAdapter<List<Any>>)?.items.orEmpty()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theNewsTabListsTheServersNews() {
        openFeed()

        val news = rows.filterIsInstance<Item>()
        assertTrue(news.all { it.title.isNotEmpty() })
        // The first Item may not be laid out yet; waiting for its holder avoids a null before the
        // title is read.
        await { list!!.findViewHolderForAdapterPosition(rows.indexOf(news.first())) != null }
        val firstCard = list!!.findViewHolderForAdapterPosition(rows.indexOf(news.first()))!!.itemView
        assertEquals(news.first().title, firstCard.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun theSubscribeCardsLabelledButtonOpensTheSubscriptionScreen() {
        openFeed()

        val position = rows.indexOfFirst { it is SubscribeModel }
        // findViewHolderForAdapterPosition only finds bound rows, so the list is scrolled first to
        // make it bind the subscribe card.
        list!!.scrollToPosition(position)
        await { list!!.findViewHolderForAdapterPosition(position) != null }
        val button = list!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.subscribeButton)!!
        assertEquals("Disable ads", button.text.toString())
        button.performClick()

        // The start goes through the host activity, so the intent is read from that activity's
        // shadow.
        assertEquals(PaidSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShorterTabListArrivingWhileItsLastTabShowsLeavesThePagerOnTheTabsThatRemain() {
        openFeed()
        val pager = container.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; that child tells
        // when a page's holder is bound.
        val pages = pager.getChildAt(0) as RecyclerView
        val tabs = pager.adapter as FeedTabsAdapter
        val last = tabs.itemCount - 1
        // false switches pages without smooth scrolling, so the change is immediate.
        pager.setCurrentItem(last, false)
        await { pages.findViewHolderForAdapterPosition(last) != null }

        // As the reload after the reader unfollows the last tab's club hands it: one tab fewer.
        container.showPosts((0 until last).map { tabs.getTabAt(it) }, 0)
        await { pages.findViewHolderForAdapterPosition(0) != null }

        // With 4 tabs, last is 3 and the list handed over holds tabs 0 to 2, so both the adapter
        // and the TabLayout must count 3.
        assertEquals(last, tabs.itemCount)
        assertEquals(last, container.requireView().requireViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun aClubTabThatAnotherClubTakesOverShowsTheOtherClubsFeed() {
        openFeed()
        val pager = container.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        val tabs = pager.adapter as FeedTabsAdapter
        val base = (0 until tabs.itemCount).map { tabs.getTabAt(it) }
        // The id serves as both tag and objectId, so two club tabs built here differ only in that
        // id.
        val club = { id: String -> TabModel(FeedTab.TAGS_TAB, R.string.tab_news, id, showBadge = false, selected = false, objectId = id) }

        // The reader follows one club and opens its tab; the reload after they follow another club instead hands the view its tab in the same place.
        container.showPosts(base + club("tg1"), 0)
        // The adapter must hold the longer list before the new last page can be selected.
        await { tabs.itemCount == base.size + 1 }
        pager.setCurrentItem(base.size, false)
        await { pages.findViewHolderForAdapterPosition(base.size) != null }
        container.showPosts(base + club("tg2"), 0)
        await { tabs.itemCount == base.size + 1 }
        pager.setCurrentItem(base.size, false)
        await { pages.findViewHolderForAdapterPosition(base.size) != null }

        // Only TagsFragment instances still in the child manager count, so a leftover page for tg1
        // would show up next to tg2.
        val shown = container.childFragmentManager.fragments.filterIsInstance<TagsFragment>().map { it.requireArguments().getString("tag") }
        assertEquals(listOf("tg2"), shown)
    }

    private fun openFeed() {
        // Written before the fragment is added, so the fragment's first load can use this server.
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // commitNow adds the fragment synchronously, so its view exists when the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        await { rows.any { it is Item } }
    }
}
