package app.feed2

import android.os.Bundle
import analytics.ScreenRoute
import app.news3.NewsContent
import feed2.FeedSection
import feed2.newsModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ui.UiConstants

/** A news tab of the feed container (news, fun news, or both mixed), on the NEWS section's presenter. */
class FeedTabFragment : FeedFragment() {

    private val tab: FeedTab by lazy {
        FeedTab.valueOf(requireArguments().getString(ARG_TAB, FeedTab.NEWS_TAB.name))
    }

    override val feedPresenter: FeedPresenterContract by inject(named(FeedSection.NEWS)) { parametersOf(this, tab) }

    override val feedAdPlace: String get() = "newsfeed"

    override fun getLayoutId(): Int = UiConstants.FEED_LAYOUT

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.FEED_ALL.buildSingle(tab.name.lowercase())

    override fun getModules(): List<Module> = listOf(newsModule)

    override fun openContent(model: NewsContent) {
        startActivity(router.contentIntent(model.id))
    }

    companion object {
        private const val ARG_TAB = "feed_tab"

        fun newInstance(tab: FeedTab) = FeedTabFragment().apply {
            arguments = Bundle().apply { putString(ARG_TAB, tab.name) }
        }
    }
}
