/*
 * Registers Koin bindings for a user-state presenter, two distinct UserRepository types, country
 * and user mappers, and a string preference provider. Every binding but the preference provider is
 * a factory, so each lookup builds a new instance; the provider is one shared instance built from
 * androidContext(), which must be set when Koin starts.
 */
@file:JvmName("BettingModule")

package app.di8

import app.chat.presenter.UserStatePresenter
import app.chat.presenter.UserStateView
import app.mapper3.CountryDataMapper
import app.mapper3.CountryEntityMapper
import app.mapper3.CountryModelMapper
import app.mapper3.UserAuthorizedMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.userdata.UserRepository
import preferences.AppStringPreferenceProvider
import preferences.StringPreferenceProvider
import user.repository.UserRepositoryImpl

val bettingModule: Module = module {
    // Callers must pass the view through parametersOf.
    factory { (view: UserStateView) ->
        UserStatePresenter(get(), view)
    }
    // Bound to the interface, so only get<user.repository.UserRepository>() resolves here, not
    // UserRepositoryImpl.
    factory<user.repository.UserRepository> {
        UserRepositoryImpl(get(), get(), get())
    }
    // This is a different type from the interface above, so both registrations coexist.
    factory {
        UserRepository(get(), get(), get(), get(), get())
    }
    factory { CountryEntityMapper() }
    // The mappers UserRepositoryImpl reads the stored user and its country with.
    factory { CountryModelMapper() }
    factory { UserAuthorizedMapper(get()) }
    factory { CountryDataMapper(get()) }
    single<StringPreferenceProvider> { AppStringPreferenceProvider(androidContext()) }
}
