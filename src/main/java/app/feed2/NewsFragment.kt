/*
 * Feed screen for one FeedTab, chosen by an ordinal that newInstance stores under arg_feed_tab.
 * The same ordinal is read twice: once to pass the tab, with the fragment, to the Koin presenter
 * registered under the NEWS section, and once to pick the screen route parameter. Opening content
 * follows the same rule as the other feed fragments: an Item with banner text goes to
 * setBannerText, and otherwise the photo label screen opens. The fragment must be created with
 * arguments, since both reads call requireArguments.
 */
package app.feed2

import org.koin.core.module.Module
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import analytics.ScreenRoute
import android.os.Bundle
import app.di4.DataModule
import app.di9.AnalyticsModule
import app.di9.FeedArticleModule
import app.di9.SelveVoModule
import app.model2.Item
import app.news3.NewsContent
import ql.CareerModuleHolder
import di.modules.AppModules
import di.modules.ViewModules
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import feed2.FeedSection
import feed2.NewsModules
import rateapp.rateAppModule
import ui.UiConstants

/**
 * Фрагмент ленты рядовых новостей
 */
class NewsFragment : FeedFragment() {

    private val qualifier = named(FeedSection.NEWS)

    /**
     * Built lazily on first access, so the arguments set by newInstance are in place before the
     * tab is read.
     */
    override val feedPresenter: FeedPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(FeedPresenterContract::class, qualifier) {
            requireArguments().run {
                // The tab is stored as an enum ordinal; -1 means the argument is absent and falls
                // back to NEWS_TAB. An ordinal outside FeedTab.values() throws.
                val tab = getInt("arg_feed_tab", -1)
                        .takeIf { it >= 0 }
                        ?.let { FeedTab.values()[it] } ?: FeedTab.NEWS_TAB
                parametersOf(this@NewsFragment, tab)
            }
        }
    }

    private val feedId = "newsfeed"

    override fun getLayoutId(): Int
        = UiConstants.FEED_LAYOUT

    override fun getScreenParams(): Map<String, Any>
        {
            // Repeats the presenter's tab lookup; an absent argument gives -1, falls back to
            // NEWS_TAB and so yields "news".
            val type = requireArguments().run {
                getInt("arg_feed_tab", -1)
                        .takeIf { it >= 0 }
                        ?.let { FeedTab.values()[it] } ?: FeedTab.NEWS_TAB
            }.let {
                // Only FUN_NEWS_TAB maps to "fun"; every other tab shares "news".
                when (it) {
                    FeedTab.FUN_NEWS_TAB -> "fun"
                    else -> "news"
                }
            }
            return ScreenRoute.FEED_ALL.buildSingle(type)
        }

    override val feedAdPlace: String get() = feedId

    override fun openContent(model: NewsContent) {
        model.let {
            // Content that is not an Item is ignored.
            if (model !is Item) return
            val banner = model.bannerText
            if (banner.isNullOrEmpty()) {
                startPhotoLabel(model)
            } else {
                setBannerText(banner)
            }
        }
    }

    private fun startPhotoLabel(item: Item) {
        // Banner flag for the label, set only if the item has a label and its banner text is
        // non-empty.
        val fields = (item.hasLabel && !item.bannerText.isNullOrEmpty())
        val labels = LabelModel(
                highlighted = item.isHighlighted,
                pin = item.isPinned,
                banner = fields,
                text = item.labelText
        )
        val intent = router.photoLabelIntent(item.id, PhotoLabelModel(item.photo?.url, labels))
        startActivity(intent)
    }

    /**
     * Same nine Koin modules as the main and tag feeds.
     */
    override fun getModules(): List<Module>
        = listOf(
                NewsModules.getModule(),
                FeedArticleModule.module,
                SelveVoModule.module,
                AnalyticsModule.module,
                rateAppModule,
                CareerModuleHolder.getModule(),
                ViewModules.getModule(),
                AppModules.getModule(),
                DataModule.getModule(),
        )

    companion object {
        /**
         * Лента для выбранной вкладки [tab]
         */
        fun newInstance(tab: FeedTab): NewsFragment {
            // The tab is stored in the arguments before the fragment is returned, ahead of any
            // lazy presenter lookup.
            return NewsFragment()
                    .apply {
                        arguments = Bundle().also {
                            // Stored by ordinal, so reordering FeedTab constants changes which
                            // tab a saved bundle restores.
                            it.putEnum("arg_feed_tab", tab)
                        }
                    }
        }
    }
}
