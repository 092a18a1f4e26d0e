/*
 * Wires the menu's Koin graph: a single shared repository, a presenter built on each request with
 * its view passed as a parameter, and a fresh interactor on each request.
 */
package devmenu

import app.analytics2.TestAnalyticsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import testanalytics.TestAnalyticsInteractor

private val module: Module = module {
    single { DevMenuRepository() }
    factory { (view: DevMenuView) -> DevMenuPresenter(get(), view) }
    factory<DevMenuInteractor> { DevMenuInteractorImpl(get()) }
    factory { TestAnalyticsViewModel(get()) }
}

@Suppress("unused")
fun getModule() = module
