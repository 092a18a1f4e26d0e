package startup

import app.mapper.player.PlayerMapper
import org.koin.dsl.module

/** The launcher's beans: the device ping and the presenter that gets the launcher as its view. */
val startupModule = module {
    factory { PlayerMapper() }
    factory { DeviceRepository(get(), get(), get(), get()) }
    factory<ScreenInteractor> { ScreenInteractorImpl(get()) }
    factory<StartupActions> { (view: StartupView) -> StartupPresenter(view, get(), get()) }
}
