package seasondi

import org.koin.dsl.module
import seasons.SeasonsPresenter
import seasons.SeasonsPresenterImpl
import seasons.SeasonsView

/** The season picker of the matches tab. */
val seasonPresenterModule = module {
    factory<SeasonsPresenter> { (view: SeasonsView) -> SeasonsPresenterImpl(view, get()) }
}

/**
 * The team's seasons: TeamSeasonsSource is bound here once app.teamstats' repositories (feed
 * part) and their mapper3 mappers compile.
 */
val seasonInteractorModule = module { }

/** StatTeamRepository, bound with the season source above. */
val seasonRepositoryModule = module { }
