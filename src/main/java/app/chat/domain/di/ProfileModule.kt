package app.chat.domain.di

import app.mapper3.CountryModelMapper
import app.mapper3.UserAuthorizedMapper
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The signed-in user's presenter for the More screen; the view comes through parametersOf.
 */
object ProfileModule {
    fun getModule(): Module = module {
        factory { CountryModelMapper() }
        factory { UserAuthorizedMapper(get()) }
        factory { (view: UserAuthorizedView) -> UserAuthorizedPresenter(get(), get(), view) }
    }
}
