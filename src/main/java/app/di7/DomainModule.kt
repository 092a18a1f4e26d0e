/*
 * Koin module for team statistics. The repository and the presenter are built anew on each
 * resolve, while one shared TeamStatisticsLoader serves as the TopPlayersSource.
 */
package app.di7

import org.koin.dsl.module
import team.stats.TeamPresenter
import team.stats.TeamPresenterImpl
import team.stats.TopPlayersSource
import team.stats.TeamStatisticsLoader
import team.stats.TeamStatisticsRepository
import team.stats.TeamView

val domainModule = module {
    factory {
        TeamStatisticsRepository(
            apolloClient = get(),
            teamDao = get(),
            entityMapper = get()
        )
    }
    // The view cannot come from the graph, so callers must pass it as a definition parameter when
    // they resolve the presenter.
    factory<TeamPresenter> { (view: TeamView) ->
        TeamPresenterImpl(
            interactor = get(),
            view = view
        )
    }

    single<TopPlayersSource> {
        TeamStatisticsLoader(
            repository = get(),
            statisticTeamMapper = get()
        )
    }
}
