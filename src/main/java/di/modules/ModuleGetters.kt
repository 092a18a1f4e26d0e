package di.modules

import org.koin.core.module.Module

// The app's mappers and the reaction presenter's modules under the names the screens load them by.

fun getAppModule(): Module = AppModules.getModule()

fun getViewModule(): Module = ViewModules.getModule()
