/*
 * Koin wiring: a new CareerPresenter per request with a caller-passed view, plus one shared
 * mapper.
 */
package app.di2

import org.koin.dsl.module
import player.career2.CareerPresenter
import player.career2.CareerView
import player.stats.LastMatchesMapper

val viewModule = module {
    factory { (view: CareerView) -> CareerPresenter(view, get()) }
    single { LastMatchesMapper() }
}
