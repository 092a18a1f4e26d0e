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
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import etalon.sports.ru.api.Api
import java.util.Date
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module with the blogs repository and the blog post view model. */
object AppModule {
    @JvmStatic
    fun getModule(): Module = module
}

val module: Module = module {
    // Blogs repository, registered as a singleton in the root scope
    single {
        BlogsRepository(
            get<Api>(),
            get<MatchListRepository>(),
            get<Gson>(),
            get<Date>(),
            get<ApolloClient>(),
            get<TopicMapper>(),
            get<PollMapper>(),
            get<DispatchersProvider>(),
            get<ScopeProvider>(),
            get<Preferences>()
        )
    }

    // Blog post view model, created anew for every request
    viewModel {
        BlogPostViewModel(
            get<BlogsRepository>(),
            get<TopicMapper>(),
            get<ItemMapper>()
        )
    }
}
