package app.di7

import org.koin.dsl.module
import team.stats.TeamPresenter
import team.stats.TeamPresenterImpl
import team.stats.TeamStatisticsInteractor
import team.stats.TeamStatisticsLoader
import team.stats.TeamStatisticsRepository
import team.stats.TeamView

val domainModule = module {
    factory {
        TeamStatisticsRepository(
            apolloClient = get(),
            db = get(),
            networkConnectionDetector = get()
        )
    }
    // The view is passed as a parameter at injection time, not resolved from the container.
    factory<TeamPresenter> { (view: TeamView) ->
        TeamPresenterImpl(
            repository = get(),
            view = view
        )
    }

    // One loader is kept for the app. Its repository is still created fresh by a factory.
    single<TeamStatisticsInteractor> {
        TeamStatisticsLoader(
            repository = get(),
            networkConnectionDetector = get()
        )
    }
}
