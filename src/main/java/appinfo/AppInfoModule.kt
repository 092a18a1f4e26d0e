/*
 * Koin wiring: repository and interactor are shared singletons; each presenter is created anew,
 * taking its view as a parameter.
 */
package appinfo

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    single<AppInfoRepository> {
        AppInfoRepositoryImpl(gson = get())
    }
    single<AppInfoInteractor> {
        AppInfoInteractorImpl(repository = get())
    }
    factory<AppInfoPresenter> { (view: AppInfoView) ->
        AppInfoPresenterImpl(interactor = get(), view = view)
    }
}
