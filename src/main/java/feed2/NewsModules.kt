/*
 * Registers the feed screens' dependencies with Koin, keyed by a FeedSection qualifier. For each
 * section, a presenter factory resolves its interactor, the interactor resolves a data source, and
 * that source resolves a repository, all under the same qualifier. Presenters receive runtime
 * values such as the view through Koin parameters. The news, world football, main news and blog
 * sources are singles and are shared across screens, while the tag sources are rebuilt for each
 * screen.
 */
package feed2

import app.feed2.FeedContainerPresenter
import app.feed2.FeedContainerPresenterContract
import app.feed2.FeedContainerView
import app.feed2.FeedPresenter
import app.feed2.FeedPresenterContract
import app.feed2.FeedTab
import app.feed2.FeedView
import app.blog.model.BlogEntity
import app.blog.model.NewsEntity
import app.model2.BlogModel as BlogItem
import app.model2.Item as NewsItem
import complaintdi.complaintModule
import feed.di.feedModule
import user.di.userDataModule
import user.di.userModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Feed dependencies; each FeedSection gets its own presenter, interactor, repository and data source.
val newsModule = module {
    // The feed store reads the signed-in user (user.repository.UserRepository).
    includes(userDataModule(), userModule())
    // News are cached in the content database and mapped with the content mappers.
    includes(di4.DataModule.module, feedModule())
    // Complaints from the blog cards' menus, with the feed tab as the presenter's handler.
    includes(complaintModule)


    // The caller must supply the view with parametersOf; only the first constructor argument is
    // taken from the graph.
    factory<FeedContainerPresenterContract> { (view: FeedContainerView) ->
        FeedContainerPresenter(get(), view)
    }

    // Declared as a single, so one TeaserFeed is shared for as long as this Koin context lives.
    single<FeedApi> {
        TeaserFeed(
            matchInteractor = get(),
            appSettingsRepository = get(),
            followedTags = get(),
            adsInteractor = get()
        )
    }

    // Parameters are destructured in order, so callers must pass parametersOf(view, tab). This is
    // the only section whose presenter gets a feedTab.
    factory<FeedPresenterContract>(named(FeedSection.NEWS)) { (view: FeedView, tab: FeedTab) ->
        FeedPresenter(
            view = view,
            feedScreenInteractor = get<FeedContract<NewsItem>>(named(FeedSection.NEWS)),
            feedTab = tab
        )
    }

    // Koin keys a definition by type and qualifier. The NEWS-qualified get for feedRepository
    // therefore binds to whichever NEWS definition matches that parameter's declared type.
    factory<FeedContract<NewsItem>>(named(FeedSection.NEWS)) {
        FeedScreenInteractor(
            profileInteractor = get(),
            bookmarksInteractor = get(),
            feedRepository = get(named(FeedSection.NEWS)),
            resourcesProvider = get(),
            adsInteractor = get(),
            notificationFields = get(),
            analytics = get()
        )
    }

    // As a single, every NEWS interactor shares this one source and any state it holds. Its first
    // argument resolves by parameter type among the NEWS-qualified bindings.
    single<FeedDataSource2<NewsItem>>(named(FeedSection.NEWS)) {
        NewsFeedPollSource(get(named(FeedSection.NEWS)), get(), get())
    }

    single<FeedDataSource<NewsEntity>>(named(FeedSection.NEWS)) {
        NewsFeedTabRepository(get())
    }

    // Only the view is passed, so feedTab and feedKey fall back to FeedPresenter's defaults.
    factory<FeedPresenterContract>(named(FeedSection.WORLD_FOOTBALL)) { (view: FeedView) ->
        FeedPresenter(
            view = view,
            feedScreenInteractor = get<FeedContract<NewsItem>>(named(FeedSection.WORLD_FOOTBALL))
        )
    }

    factory<FeedContract<NewsItem>>(named(FeedSection.WORLD_FOOTBALL)) {
        FeedScreenInteractor(
            profileInteractor = get(),
            bookmarksInteractor = get(),
            feedRepository = get(named(FeedSection.WORLD_FOOTBALL)),
            resourcesProvider = get(),
            adsInteractor = get(),
            notificationFields = get(),
            analytics = get()
        )
    }

    single<FeedDataSource2<NewsItem>>(named(FeedSection.WORLD_FOOTBALL)) {
        NewsFeedPollSource(get(named(FeedSection.WORLD_FOOTBALL)), get(), get())
    }

    // Unlike NEWS, this section is backed by NewsPollRepository.
    single<FeedDataSource<NewsEntity>>(named(FeedSection.WORLD_FOOTBALL)) {
        NewsPollRepository(get())
    }

    factory<FeedPresenterContract>(named(FeedSection.MAIN_NEWS)) { (view: FeedView) ->
        FeedPresenter(
            view = view,
            feedScreenInteractor = get<FeedContract<NewsItem>>(named(FeedSection.MAIN_NEWS))
        )
    }

    factory<FeedContract<NewsItem>>(named(FeedSection.MAIN_NEWS)) {
        FeedScreenInteractor(
            profileInteractor = get(),
            bookmarksInteractor = get(),
            feedRepository = get(named(FeedSection.MAIN_NEWS)),
            resourcesProvider = get(),
            adsInteractor = get(),
            notificationFields = get(),
            analytics = get()
        )
    }

    single<FeedDataSource2<NewsItem>>(named(FeedSection.MAIN_NEWS)) {
        NewsFeedPollSource(get(named(FeedSection.MAIN_NEWS)), get(), get())
    }

    // MAIN_NEWS is backed by NewsRepositoryImpl.
    single<FeedDataSource<NewsEntity>>(named(FeedSection.MAIN_NEWS)) {
        NewsRepositoryImpl(get())
    }

    factory<FeedPresenterContract>(named(FeedSection.BLOGS)) { (view: FeedView) ->
        FeedPresenter(
            view = view,
            feedScreenInteractor = get<FeedContract<BlogItem>>(named(FeedSection.BLOGS))
        )
    }

    // Generic arguments are erased, so FeedContract<BlogItem> and FeedContract<NewsItem> share one
    // class key. Only the qualifier keeps this definition apart from the news ones.
    factory<FeedContract<BlogItem>>(named(FeedSection.BLOGS)) {
        FeedScreenInteractor(
            profileInteractor = get(),
            bookmarksInteractor = get(),
            feedRepository = get(named(FeedSection.BLOGS)),
            resourcesProvider = get(),
            adsInteractor = get(),
            notificationFields = get(),
            analytics = get()
        )
    }

    // BlogPostFeedSource takes two dependencies, one fewer than the news poll sources.
    single<FeedDataSource2<BlogItem>>(named(FeedSection.BLOGS)) {
        BlogPostFeedSource(get(named(FeedSection.BLOGS)), get())
    }

    single<FeedDataSource<BlogEntity>>(named(FeedSection.BLOGS)) {
        BlogsFeedDataSource(get())
    }

    // The tag id becomes the presenter's feedKey, so callers must pass parametersOf(view, tagId).
    factory<FeedPresenterContract>(named(FeedSection.TAGS)) { (view: FeedView, tagId: String) ->
        FeedPresenter(
            view = view,
            feedKey = tagId,
            feedScreenInteractor = get<FeedContract<NewsItem>>(named(FeedSection.TAGS))
        )
    }

    factory<FeedContract<NewsItem>>(named(FeedSection.TAGS)) {
        FeedScreenInteractor(
            profileInteractor = get(),
            bookmarksInteractor = get(),
            feedRepository = get(named(FeedSection.TAGS)),
            resourcesProvider = get(),
            adsInteractor = get(),
            notificationFields = get(),
            analytics = get()
        )
    }

    // This is a factory, not a single. Each tag presenter therefore gets a fresh interactor,
    // search source and repository, and two open tag screens share no source state.
    factory<FeedDataSource2<NewsItem>>(named(FeedSection.TAGS)) {
        NewsFeedSearchSource(get(named(FeedSection.TAGS)), get(), get())
    }

    factory<FeedDataSource<NewsEntity>>(named(FeedSection.TAGS)) {
        NewsSearchRepository(get())
    }
}

/** The feed screens' Koin module, as the feed tabs load it. */
object NewsModules {
    /**
     * Each call returns the same newsModule instance instead of building a new module.
     */
    fun getModule(): Module = newsModule
}
