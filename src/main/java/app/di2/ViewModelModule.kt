/*
 * Registers one shared PlayerMapper, a new SquadRepository and PlayerRepository on every request
 * for them, and the squad and player view models, each built around its repository through get().
 * The api, dao, gson, Apollo client, entity mapper and dispatchers must come from other loaded
 * modules.
 */
package app.di2

import app.squad.SquadViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.data.PlayerRepository
import player.data.SquadRepository
import player.mapper.PlayerMapper
import player2.PlayerViewModel

/**
 * The squad and player screens' view models and the repositories they read from.
 */
val viewModelModule = module {
    single { PlayerMapper() }
    // A factory, so every SquadViewModel built gets a repository of its own.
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
    factory {
        PlayerRepository(
            dao = get(),
            apolloClient = get(),
            entityPlayerModelDataMapper = get(),
            playerMapper = get(),
            dispatchersProvider = get()
        )
    }
    viewModel { PlayerViewModel(get()) }
}
