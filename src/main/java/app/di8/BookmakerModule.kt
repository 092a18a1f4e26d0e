/*
 * Registers Koin bindings for authentication: AuthPresenter is a factory that takes its AuthView
 * as a parameter, SignInGateway and AuthRepository are app-wide singletons, and
 * AuthEntitiesDataMapper is rebuilt on each lookup.
 */
@file:JvmName("BookmakerModule")

package app.di8

import app.auth.SignInGateway
import auth.AuthPresenter
import auth.AuthView
import auth2.AuthEntitiesDataMapper
import auth2.AuthRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val bookmakerModule: Module = module {
    factory { (view: AuthView) ->
        AuthPresenter(get(), view)
    }
    single {
        SignInGateway(get())
    }
    single {
        AuthRepository(get(), get(), get(), get(), get(), get())
    }
    factory {
        AuthEntitiesDataMapper()
    }
}
