package seasondi

import app.teamstats.StatTeamRepository
import app.teamstats.TeamSeasonsRepository
import app.teamstats.TeamSeasonsSource
import etalon.sports.ru.season.db.SeasonDatabase
import org.koin.dsl.module
import seasons.SeasonsPresenter
import seasons.SeasonsPresenterImpl
import seasons.SeasonsView
import team.data.TeamDataSource

/** The season picker of the matches tab. */
val seasonPresenterModule = module {
    factory<SeasonsPresenter> { (view: SeasonsView) -> SeasonsPresenterImpl(view, get()) }
}

/** The team's seasons, mapped from the stored or fetched team. */
val seasonInteractorModule = module {
    factory<TeamSeasonsSource> { TeamSeasonsRepository(get(), get()) }
}

/** The team with its seasons: fetched through StatTeamQuery, kept in the season database. */
val seasonRepositoryModule = module {
    factory { StatTeamRepository(get(), get(), get()) }
    single { SeasonDatabase.create(get(), get()) }
    single<TeamDataSource> { get<SeasonDatabase>().teamDataSource() }
}
