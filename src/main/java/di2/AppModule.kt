package di2

import org.koin.dsl.module
import season.presenter.SeasonPresenter
import season.presenter.SeasonPresenterImpl
import season.presenter.SeasonView
import app.teamstats.StatTeamRepository
import app.teamstats.TeamSeasonsRepository
import app.teamstats.TeamSeasonsSource

// Koin definitions for the team statistics data layer and the season presenter.
val appModule = module {
    single { StatTeamRepository(get(), get(), get()) }
    single<TeamSeasonsSource> { TeamSeasonsRepository(get(), get()) }
    // A new presenter is built on every request, so the caller must pass the SeasonView as a
    // parameter.
    factory<SeasonPresenter> { (view: SeasonView) -> SeasonPresenterImpl(get(), view) }
}
