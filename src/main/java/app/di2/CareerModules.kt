package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module
import player.stats.CareerSummaryLoader
import qm.PlayerCareerPresenter
import qm.PlayerCareerView

/** The player's info tab: its presenter, given the tab as its view, and the summary rows it builds. */
object CareerModules {
    private val careerModule = module {
        factory { (view: PlayerCareerView) -> PlayerCareerPresenter(view, get()) }
        single { CareerSummaryLoader() }
    }

    fun module(): Module = careerModule
}
