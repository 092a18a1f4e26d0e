package app.di2

import app.squad.SquadViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.data.SquadRepository
import player.mapper.PlayerMapper

/**
 * The squad screen's view model and the repository it reads the squad from.
 */
val viewModelModule = module {
    single { PlayerMapper() }
    factory {
        SquadRepository(
            api = get(),
            dao = get(),
            gson = get(),
            apolloClient = get(),
            entityPlayerModelDataMapper = get(),
            playerMapper = get(),
            dispatchersProvider = get()
        )
    }
    viewModel { SquadViewModel(get()) }
}
