package player.di

import org.koin.dsl.module
import player.career2.CareerPresenter
import player.career2.CareerView
import player.stats.LastMatchesMapper

/** The player's matches tab: its presenter, given the tab as its view, and the rows it builds. */
val careerModule = module {
    factory { (view: CareerView) -> CareerPresenter(view, get()) }
    single { LastMatchesMapper() }
}
