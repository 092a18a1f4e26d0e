package app.di5

import app.blog.storage.MatchListRepository
import app.blogs.BlogPostViewModel
import app.blogs.BlogsRepository
import app.content.mapper.ItemMapper
import app.content.mapper.PollMapper
import app.content.mapper.TopicMapper
import app.dispatchers.DispatchersProvider
import preferences.Preferences
import app.scope.ScopeProvider
import com.google.gson.f_2
import etalon.sports.ru.api.Api
import java.util.Date

/** Koin module with the blogs repository and the blog post view model. */
val module: du.a_2 = ju.b {
    // Blogs repository, registered as a singleton in the root scope
    val repositoryDefinition: (hu.a_2, eu.a_2) -> BlogsRepository =
        { scope, _ ->
            BlogsRepository(
                scope.g<Api>(Api::class, null, null),
                scope.g<MatchListRepository>(MatchListRepository::class, null, null),
                scope.g<f_2>(f_2::class, null, null),
                scope.g<Date>(Date::class, null, null),
                scope.g<e2.b_2>(e2.b_2::class, null, null),
                scope.g<TopicMapper>(TopicMapper::class, null, null),
                scope.g<PollMapper>(PollMapper::class, null, null),
                scope.g<DispatchersProvider>(DispatchersProvider::class, null, null),
                scope.g<ScopeProvider>(ScopeProvider::class, null, null),
                scope.g<Preferences>(Preferences::class, null, null)
            )
        }
    // The qualifier is null, so this bean is found by BlogsRepository::class alone, as the view
    // model definition below looks it up.
    val repositoryBean = au.a_2(
        gu.c_2.a(),
        BlogsRepository::class,
        null,
        repositoryDefinition,
        au.d_2.Singleton,
        emptyList()
    )
    val repositoryFactory = bu.e_2(repositoryBean)
    f(repositoryFactory)
    // Only the repository factory gets the g step, and only when e() holds; f is applied to both
    // factories unconditionally.
    if (e()) {
        g(repositoryFactory)
    }
    Pair(this, repositoryFactory)

    // Blog post view model, created anew for every request
    val viewModelDefinition: (hu.a_2, eu.a_2) -> BlogPostViewModel =
        { scope, _ ->
            BlogPostViewModel(
                scope.g<BlogsRepository>(BlogsRepository::class, null, null),
                scope.g<TopicMapper>(TopicMapper::class, null, null),
                scope.g<ItemMapper>(ItemMapper::class, null, null)
            )
        }
    val viewModelBean = au.a_2(
        gu.c_2.a(),
        BlogPostViewModel::class,
        null,
        viewModelDefinition,
        au.d_2.Factory,
        emptyList()
    )
    // Wrapped by bu.a_2, unlike the repository's bu.e_2, together with the Factory kind chosen
    // above.
    val viewModelFactory = bu.a_2(viewModelBean)
    f(viewModelFactory)
    Pair(this, viewModelFactory)
}
