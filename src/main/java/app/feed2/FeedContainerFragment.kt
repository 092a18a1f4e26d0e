/*
 * Hosts a feed screen: a ViewPager2 of feed tabs joined to a TabLayout, above a carousel of match
 * teasers inside a motion layout. The presenter is resolved from Koin with this fragment as its
 * parameter. loadData asks it for content, and it answers through the view callbacks (showPosts,
 * showItems, appendItems, setProgressVisible, showFeedError). onCreate builds the loader, and
 * onViewCreated wires both pagers and the zero-state view before the first load. The tab mediator
 * is created per view but attached only when showPosts delivers tabs.
 */
package app.feed2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsEvent
import app.aldador.SelveVoActivity
import app.comments2.Marker
import app.di9.FeedArticleModule
import app.di9.SelveVoModule
import app.errors.isNetworkError
import app.feed.match.SmallTeaserPagerAdapter
import app.match.di.peltaVioModule
import app.match.di.matchDiModule
import app.match.di.matchHolderModule
import app.peltavio.MatchModel2
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.refresh.Refreshable
import zerostate.ZeroStateViewHolder
import app.web.LoadingIndicator
import ads4.BettingAdType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import settings.commonModule
import etalon.sports.ru.extension.addOnPageSelectedListener
import etalon.sports.ru.extension.addTransitionListener
import etalon.sports.ru.extension.hasItems
import etalon.sports.ru.feed.R
import etalon.sports.ru.feed.databinding.FragmentFeedContainerBinding
import feed2.newsModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import java.util.Locale

/** Фрагмент-контейнер ленты: вкладки ленты и карусель тизеров матчей */
class FeedContainerFragment : BaseFragment(), BlogsFeedView, Refreshable, Marker {
    private val viewBinding by viewBinding(FragmentFeedContainerBinding::bind)
    /**
     * The fragment itself is passed as the Koin parameter, so the presenter can call back into the
     * view methods below.
     */
    private val presenter by inject<BettingFeedView> { parametersOf(this) }
    private val parentViewModel by inject<IntentFactory>()
    private var loader: LoadingIndicator? = null
    private var stateView: ZeroStateViewHolder? = null
    /**
     * A fragment field, so the adapter and its tab fragments outlive view recreation and are
     * reattached in setupPager.
     */
    private val pagerAdapter by lazy { FeedTabsAdapter(this) }
    /**
     * Stays null until the first showItems or appendItems. setupMatchPager reassigns whatever it
     * holds to a recreated view.
     */
    private var matchAdapter: SmallTeaserPagerAdapter? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. On RESULT_OK it reuses showEmptyState to reload.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showEmptyState()
        }
    }
    /**
     * Built per view because it reads the view binding, which exists only once the view is created.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Labels each tab from the adapter model. TAGS_TAB uses the model's own title and objectId.
     * Other tabs use a string resource and the enum name lowercased with Locale.ENGLISH, so
     * NEWS_TAB becomes "news_tab" whatever the device locale.
     */
    private fun createTabMediator(): TabLayoutMediator {
        return TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            val model = pagerAdapter.getTabAt(position)
            if (model.type == FeedTab.TAGS_TAB) {
                tab.tag = model.objectId
                tab.text = model.title
            } else {
                tab.text = getString(model.titleRes)
                tab.tag = model.type.name.lowercase(Locale.ENGLISH)
            }
            tab.view.setOnClickListener { onTabClick(tab) }
            if (pagerAdapter.isBadgeAt(position)) {
                tab.orCreateBadge.backgroundColor = ContextCompat.getColor(requireContext(), R.color.accent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feed_container

    /**
     * Delegates to the visible tab's fragment and yields an empty map when it is not a
     * BaseFragment.
     */
    override fun getScreenParams(): Map<String, Any> {
        val index = pagerAdapter.getFragmentAt(viewBinding.viewPager.currentItem)
        return (index as? BaseFragment)?.getScreenParams().orEmpty()
    }

    /**
     * Hiding always applies, but showing applies only while hasItems reports no tabs. For example,
     * value=true with tabs loaded changes nothing, which keeps the spinner off existing content.
     */
    override fun setProgressVisible(value: Boolean) {
        if (!value || !hasItems(pagerAdapter.itemCount)) {
            viewBinding.ltProgress.root.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    /**
     * Acts as a reload: it jumps to the first tab and requests data again with the deeplink from
     * the arguments (empty if absent).
     */
    override fun showEmptyState() {
        val deeplink = requireArguments().getString(ARGUMENT_BETTING_FEED_TYPE, "")
        viewBinding.viewPager.setCurrentItem(0)
        loadData(deeplink)
    }

    override fun showFeedError(value: Boolean, throwable: Throwable?) {
        // An error arriving while tabs are already shown is ignored, so loaded content stays
        // visible.
        if (value && hasItems(pagerAdapter.itemCount)) {
            return
        }
        if (value) {
            if (isNetworkError(throwable)) {
                stateView?.showNoNetwork()
            } else {
                stateView?.showError(throwable)
            }
        } else {
            stateView?.hide()
        }
    }

    /**
     * Unlike appendItems, this also binds the page indicator to the match pager.
     */
    override fun showItems(model: List<MatchModel2>, position: Int) {
        showMatches(viewBinding, model, position)
    }

    override fun appendItems(matchList: List<MatchModel2>, position: Int) {
        setMatchesOnly(matchList, position)
    }

    /**
     * Replaces the adapter outright with a copy of the list, so later changes to the caller's list
     * do not reach it.
     */
    private fun setMatchesOnly(list: List<MatchModel2>, currentPosition: Int) {
        matchAdapter = createMatchAdapter(list.toList())
        viewBinding.ltMatches.matchPager.adapter = matchAdapter
        viewBinding.ltMatches.matchPager.currentItem = currentPosition
    }

    override fun refresh() {
        presenter.setBettingLoading(isRtl(viewBinding.ltRoot))
    }

    /**
     * The mediator is detached before setTabs and reattached after, so the TabLayout rebuilds its
     * tabs from the new adapter content. Scrolling is posted so it runs after the pager has
     * processed the change.
     */
    override fun showPosts(tabList: List<TabModel>, position: Int) {
        tabMediator?.detach()
        pagerAdapter.setTabs(buildTabFragments(tabList))
        tabMediator?.attach()
        viewBinding.viewPager.post { scrollToPage(position) }
    }

    /**
     * One loader per fragment instance; it is released in onDestroy, not per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = LoadingIndicator(requireContext())
            .apply { color = ContextCompat.getColor(requireContext(), R.color.accent) }
        presenter.hideBettingDialog()
    }

    override fun getModules(): List<Module> = listOf(
        newsModule,
        peltaVioModule,
        matchDiModule,
        matchHolderModule,
        commonModule,
        FeedArticleModule.module,
        SelveVoModule.module
    )

    /**
     * Pagers and stateView are set up before loadData, so presenter callbacks find their adapters
     * and error view in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deeplink = requireArguments().getString(ARGUMENT_BETTING_FEED_TYPE, "")
        setupPager(viewBinding)
        setupMatchPager(viewBinding)
        // The personalisation screen answers RESULT_OK once its selection is saved; resultLauncher then reloads the tabs.
        viewBinding.btnPersonalize.setOnClickListener { resultLauncher.launch(Intent(requireContext(), SelveVoActivity::class.java)) }
        stateView = createStateView()
        loadData(deeplink)
    }

    /**
     * The zero-state retry calls this with the default empty deeplink.
     */
    private fun loadData(deeplink: String = "") {
        presenter.showBettingResult(isRtl(viewBinding.ltRoot), deeplink)
    }

    private fun isRtl(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Any mediator from an earlier view is detached before a new one is bound to the current
     * binding. A page-change callback is registered on each new pager.
     */
    private fun setupPager(binding: FragmentFeedContainerBinding) {
        binding.viewPager.adapter = pagerAdapter
        tabMediator?.detach()
        tabMediator = createTabMediator()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@FeedContainerFragment.onPageSelected(position)
            }
        })
    }

    private fun setupMatchPager(binding: FragmentFeedContainerBinding) {
        val pager = binding.ltMatches.matchPager
        // Converts 8 dp to pixels; at density 2.75 that gives (8 * 2.75).toInt() = 22 px.
        pager.pageMargin = (8 * pager.context.resources.displayMetrics.density).toInt()
        binding.ltMatches.matchPager.adapter = matchAdapter
        // The presenter is told about every teaser page change.
        binding.ltMatches.matchPager.addOnPageSelectedListener { position -> presenter.showBettingError(position) }
        setupMotion(binding)
    }

    private fun showMatches(
        binding: FragmentFeedContainerBinding,
        list: List<MatchModel2>,
        currentPosition: Int
    ) {
        val pager = binding.ltMatches
        setMatchesOnly(list, currentPosition)
        pager.matchPager.currentItem = currentPosition
        pager.pageIndicator.setViewPager(pager.matchPager)
        pager.matchPager.measure(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun setupMotion(binding: FragmentFeedContainerBinding) {
        // true — тизер показан, false — показана контентная лента;
        // помогает понять, когда нужно показать тизер
        var isTeaserShown = true
        // isTeaserShown is captured by the listener. A progress above 0.9 marks the teaser hidden.
        // When a transition starting at without_carousel0 then falls below 0.4, the presenter gets
        // the current teaser once and the flag flips back, so repeated frames do not report again.
        binding.ltRoot.addTransitionListener { _, startId, _, progress ->
            // переход из состояния without_carousel0
            if (progress < 0.4f && !isTeaserShown && startId == R.id.without_carousel0) {
                presenter.showBettingCount(binding.ltMatches.matchPager.currentItem)
                isTeaserShown = true
            } else if (progress > 0.9f) { // переход почти завершён
                isTeaserShown = false
            }
        }
    }

    private fun onMatchClick(match: MatchModel2) {
        // The intent comes from the injected IntentFactory and is built from the match id.
        startActivity(parentViewModel.getMatchIntent(match.id))
    }

    /**
     * Keeps the tab strip in step with swipes and clears that tab's badge, so createTabMediator no
     * longer colours it.
     */
    private fun onPageSelected(position: Int) {
        // сбрасываю бейдж для выбранной вкладки
        pagerAdapter.setBadgeAt(position, false)
        viewBinding.tabLayout.getTabAt(position)?.select()
    }

    private fun onTabClick(tab: TabLayout.Tab) {
        // Sends the tab position as text, e.g. "2" for the third tab.
        trackEvent(AnalyticsEvent.TAB_CLICK.buildSingle(tab.position.toString()))
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Every event carries the current tab's screen params.
        analytics().event(event, getScreenParams())
    }

    /**
     * Cleanup runs in onDestroy rather than onDestroyView, matching where loader and presenter
     * state are created. super is called last.
     */
    override fun onDestroy() {
        stateView?.unbind()
        presenter.clearCache()
        loader?.release()
        tabMediator?.detach()
        loader = null
        stateView = null
        super.onDestroy()
    }

    private fun scrollToPage(position: Int) {
        viewBinding.viewPager.setCurrentItem(position)
    }

    /**
     * The first callback retries without a deeplink. The second reports its argument as an
     * error-notify event.
     */
    private fun createStateView() =
        ZeroStateViewHolder(viewBinding.ltError.root, {
            loadData()
        }, {
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it))
        })

    /**
     * Betting clicks log analytics with their ad type before the URL is handed to the loader. The
     * loader is nulled in onDestroy, so a late click does nothing.
     */
    private fun createMatchAdapter(list: List<MatchModel2>) =
        SmallTeaserPagerAdapter(
                itemList = list,
                onMatchSmallTeaserListener = {
                    trackEvent(AnalyticsEvent.TO_MATCH_SMALL_TEASER.buildNoArg())
                    onMatchClick(it)
                }, onClickBettingListener = { url, status ->
                    presenter.clickBettingAnalytics(BettingAdType.BETTING_ODDS, url, status)
                    loader?.load(url)
                }, onClickBettingCustomAdListener = { url ->
                    presenter.clickBettingAnalytics(BettingAdType.BET_AND_WATCH, url)
                    loader?.load(url)
                }
            )

    /**
     * The when over FeedTab is exhaustive, so a new tab type will not compile until it is mapped
     * here. TAGS_TAB receives the objectId, or an empty string when it is null.
     */
    private fun createTabFragment(type: FeedTab, posts: String?) = when (type) {
        FeedTab.NEWS_TAB -> NewsFragment.newInstance(type)
        FeedTab.MAIN_NEWS_TAB -> MainNewsFragment.newInstance()
        FeedTab.BLOGS_TAB -> BlogsFragment()
        FeedTab.TAGS_TAB -> TagsFragment.newInstance(posts ?: "")
        FeedTab.FUN_NEWS_TAB -> NewsFragment.newInstance(type)
        FeedTab.MIXED_NEWS_AND_FUN_TAB -> NewsFragment.newInstance(type)
    }

    /**
     * Pairs each model with its fragment; the adapter reads titles, tags and badges from these
     * models.
     */
    private fun buildTabFragments(list: List<TabModel>) =
        list.map { it to createTabFragment(it.type, it.objectId) }

    companion object {
        /**
         * Bundle key under which newInstance stores the deeplink. onViewCreated and showEmptyState
         * read it back.
         */
        const val ARGUMENT_BETTING_FEED_TYPE = "arg_deeplink"

        fun newInstance(deeplink: String): FeedContainerFragment {
            val frag = FeedContainerFragment()
            val b = Bundle().also {
                it.putString(ARGUMENT_BETTING_FEED_TYPE, deeplink)
            }
            frag.arguments = b
            return frag
        }
    }
}
