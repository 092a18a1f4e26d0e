/*
 * Koin bindings for the rate-app feature. The repository and interactor are factories, so a new
 * one is built on each request, while the preference providers are singletons that every injection
 * shares.
 */
package rateapp

import app.prefs.PreferenceProvider
import app.prefs.SharedPreferencesProvider
import org.koin.dsl.module
import preferences.AppStringPreferenceProvider
import preferences.StringPreferenceProvider

val rateAppModule = module {
    factory<RateAppRepository> { RateAppRepositoryImpl(apolloClient = get(), authPrefer = get(), gson = get()) }
    factory<RateAppInteractor> { RateAppInteractorImpl(get(), get(), get()) }
    single<PreferenceProvider> { SharedPreferencesProvider(get()) }
    single<StringPreferenceProvider> { AppStringPreferenceProvider(get()) }
}
