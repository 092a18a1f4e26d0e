/*
 * Declares a Koin module that wires a news repository, a machine-learning repository and two news
 * view models from dependencies registered elsewhere. Every get call must resolve when an instance
 * is first built, or creating that instance fails.
 */
package ql

import com.google.gson.Gson
import com.apollographql.apollo.ApolloClient
import learning.MachineLearningRepository
import etalon.sports.ru.api.Api
import app.blog.storage.ArticleListRepository
import java.util.Date
import app.content.mapper.ItemMapper
import app.content.mapper.PollMapper
import app.content.mapper.PostMapper
import app.content.mapper.TagMapper
import app.news.NewsDetailViewModel
import app.news.NewsRepository
import app.news.NewsVoteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.Preferences
import app.scope.ScopeProvider
import app.dispatchers.DispatchersProvider

object CareerModuleHolder {
@JvmStatic
fun getModule(): Module = module

@JvmField
val module: Module = module {
    // factory builds a fresh NewsRepository on each request, so each view model below receives its
    // own repository.
    factory {
        NewsRepository(
            get<Api>(),
            get<ArticleListRepository>(),
            get<Gson>(),
            get<Date>(),
            get<ApolloClient>(),
            get<PostMapper>(),
            get<PollMapper>(),
            get<TagMapper>(),
            get<DispatchersProvider>(),
            get<ScopeProvider>(),
            get<Preferences>()
        )
    }

    // single keeps one MachineLearningRepository for the lifetime of the container.
    single {
        MachineLearningRepository(
            get<Api>(),
            get<Preferences>()
        )
    }

    viewModel {
        NewsVoteViewModel(
            get<NewsRepository>(),
            get<ItemMapper>(),
            get<PostMapper>()
        )
    }

    viewModel {
        NewsDetailViewModel(
            get<NewsRepository>(),
            get<PostMapper>(),
            get<ItemMapper>()
        )
    }
}
}
