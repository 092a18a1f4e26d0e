/*
 * Koin wiring: each presenter request builds a new one from a caller-passed view; the stats loader
 * is shared.
 */
package app.di2

import player.career.PlayerCareerPresenter
import player.career.PlayerCareerView
import org.koin.dsl.module
import player.stats.PlayerSeasonStatsLoader

val calendarModule = module {
    factory { (view: PlayerCareerView) -> PlayerCareerPresenter(view, get()) }
    single { PlayerSeasonStatsLoader() }
}
