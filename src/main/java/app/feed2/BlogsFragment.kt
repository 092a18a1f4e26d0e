/*
 * Blogs section of the feed. It gets a FeedPresenterContract registered under FeedSection.BLOGS
 * from Koin, passing itself as the parameter, and hands it to FeedFragment as feedPresenter. It
 * also supplies the Koin modules, layout, screen route and ad place that the base class asks for.
 * To remove content, it first asks for confirmation for a blog post and then has the presenter
 * delete it. To open content, it starts the content screen for a result with request code 1.
 */
package app.feed2

import android.content.Context
import analytics.ScreenRoute
import app.di9.AnalyticsModule
import app.di9.FeedArticleModule
import app.di9.SelveVoModule
import feed2.FeedSection
import feed2.NewsModules
import app.news3.NewsContent
import app.ui.delete.showDeleteConfirmation
import di.modules.AppModules
import di.modules.ViewModules
import etalon.sports.ru.ObjectType
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import rateapp.rateAppModule

class BlogsFragment : FeedFragment() {

    override fun removeContent(objectId: String) {
        val context: Context = requireContext()
        showDeleteConfirmation(context, ObjectType.BLOGPOST, objectId) {
            feedPresenter.deleteObject(objectId)
        }
    }


    /**
     * Resolved lazily through inject, so Koin builds the presenter on its first use rather than
     * when the fragment is created.
     */
    private val presenter2 by inject<FeedPresenterContract>(named(FeedSection.BLOGS)) { parametersOf(this) }

    override fun getLayoutId() = ui.UiConstants.FEED_LAYOUT
    override fun getScreenParams() = ScreenRoute.FEED_ALL.buildSingle("blogs")
    override val feedAdPlace = "blogsfeed"

    override val feedPresenter: FeedPresenterContract
        get() = presenter2

    override fun getModules(): List<Module>
        = listOf(NewsModules.getModule(), FeedArticleModule.module,
            SelveVoModule.module,
            AnalyticsModule.module, rateAppModule,
            app.di5.AppModule.getModule(),
            ViewModules.getModule(),AppModules.getModule(), app.di4.DataModule.getModule(),

        )

    override fun openContent(model: NewsContent) {
        startActivityForResult(router.contentIntent(model.id), 1)
    }
}
