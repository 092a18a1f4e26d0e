/*
 * Main news feed screen built on FeedFragment. Its presenter comes from Koin under the MAIN_NEWS
 * section qualifier, with the fragment itself as the parameter. The screen reports the static
 * main-news screen route and the newsfeed ad place. Opening content acts only on Item models: one
 * with banner text hands that text to setBannerText, and any other opens the photo label screen
 * through the router.
 */
package app.feed2

import org.koin.core.module.Module
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import analytics.ScreenRoute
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

class MainNewsFragment : FeedFragment() {

    private val qualifier = named(FeedSection.MAIN_NEWS)

    /**
     * Created on first access; SYNCHRONIZED makes racing threads share one instance from a single
     * Koin lookup.
     */
    override val feedPresenter: FeedPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin()
                .get(FeedPresenterContract::class, qualifier) { parametersOf(this@MainNewsFragment) }
    }

    private val feedId = "newsfeed"

    override fun getLayoutId(): Int
        = UiConstants.FEED_LAYOUT

    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.FEED_MAIN_NEWS.buildStatic()

    override val feedAdPlace: String get() = feedId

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

    override fun openContent(model: NewsContent) {
        model.let {
            // Content that is not an Item is ignored.
            if (model !is Item) return
            val banner = model.bannerText
            // Null or empty banner text opens the photo label screen; any other text goes to
            // setBannerText instead.
            if (banner.isNullOrEmpty()) {
                startPhotoLabel(model)
            } else {
                setBannerText(banner)
            }
        }
    }

    private fun startPhotoLabel(item: Item) {
        // True only when the item has a label and its banner text is non-empty.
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

    companion object {
        /**
         * Основной фрагмент ленты
         */
        fun create() = MainNewsFragment()

        /**
         * Alias of create; both return a fragment with no arguments.
         */
        fun newInstance() = create()
    }
}
