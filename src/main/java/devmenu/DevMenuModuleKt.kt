package devmenu

import app.analytics2.TestAnalyticsViewModel
import du.a_2
import testanalytics.TestAnalyticsInteractor

private val module: a_2 = ju.b {
    single { DevMenuRepository() }
    // The view is given as a parameter when the presenter is resolved; the repository is a single
    // shared instance.
    factory { (view: DevMenuView) -> DevMenuPresenter(g(DevMenuInteractor::class, null, null), view) }
    factory<DevMenuInteractor> { DevMenuInteractorImpl(g(DevMenuRepository::class, null, null)) }
    factory { TestAnalyticsViewModel(g(TestAnalyticsInteractor::class, null, null)) }
}

@Suppress("unused")
fun getModule() = module
