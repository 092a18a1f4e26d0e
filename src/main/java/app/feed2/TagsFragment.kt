/*
 * Feed screen filtered by a tag id that newInstance stores under the "tag" argument. The tag is
 * read once, lazily, and shared by the Koin presenter lookup under the TAGS section and by the
 * FEED_TAGS screen route. Opening content matches the other feed fragments: an Item with banner
 * text goes to setBannerText, and otherwise the photo label screen opens.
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
 * Лента публикаций помеченных тегом
 */
class TagsFragment : FeedFragment() {

    /**
     * Null when the bundle has no "tag" entry; requireArguments throws if the fragment has no
     * arguments at all.
     */
    private val tagArg: String? by lazy { requireArguments().getString("tag") }

    private val qualifier = named(FeedSection.TAGS)

    override val feedPresenter: FeedPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(FeedPresenterContract::class, qualifier) {
            // The tag is passed as is, so the presenter may receive null.
            parametersOf(this@TagsFragment, tagArg)
        }
    }

    private val feedId = "newsfeed"

    override fun getLayoutId(): Int
        = UiConstants.FEED_LAYOUT

    override fun getScreenParams(): Map<String, Any>
        {
            return tagArg
                    .let {
                        // A missing tag becomes an empty string in the route parameter.
                        ScreenRoute.FEED_TAGS.buildSingle(it.orEmpty())
                    }
        }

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
            if (banner.isNullOrEmpty()) {
                startPhotoLabel(model)
            } else {
                setBannerText(banner)
            }
        }
    }

    private fun startPhotoLabel(model: Item) {
        // The third LabelModel argument is true only for a labelled item whose banner text is
        // non-empty.
        val params = PhotoLabelModel(
                model.photo?.url,
                LabelModel(
                        model.isHighlighted,
                        model.isPinned,
                        model.hasLabel && model.bannerText.isNullOrEmpty().not(),
                        model.labelText
                )
        )
        startActivity(router.photoLabelIntent(model.id, params))
    }

    companion object {

        /**
         * Публикаии отфильтрованные по тегу
         * [tagId] идентификатор тега
         */
        fun newInstance(tagId: String): TagsFragment {
            return TagsFragment()
                    .apply {
                        // The arguments are set before the fragment is returned, so tagArg can be
                        // read on first use.
                        arguments = Bundle().apply { putString("tag", tagId) }
                    }
        }
    }
}
