/*
 * Koin module that keeps one developer preferences and one settings interactor, but builds a new
 * settings presenter for each view passed in.
 */
@file:JvmName("DataModules")

package app.di

import app.settings.SettingsInteractor
import app.settings.SettingsPresenter
import app.settings.SettingsView
import devconfig.DeveloperPreferences
import org.koin.dsl.module

val module = module {
    single { DeveloperPreferences(get()) }
    factory { (view: SettingsView) -> SettingsPresenter(get(), view) }
    single { SettingsInteractor(get()) }
}
