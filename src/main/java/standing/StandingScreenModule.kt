package standing

import org.koin.core.module.Module
import org.koin.dsl.module

// The standings screen's repository, interactor and presenter; the database and the mappers come from di6.
val standingScreenModule: Module = module {
    single { StandingRepository(get(), get(), get()) }
    single<StandingInteractor> { StandingInteractorImpl(get(), get()) }
    factory<StandingPresenter> { (view: StandingView) -> StandingPresenterImpl(view, get()) }
}
