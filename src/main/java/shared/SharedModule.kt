package shared

import org.koin.core.module.Module

/** Shared screen beans: the app module binds them all (IntentFactory, Preferences, Analytics). */
val sharedModule: Module get() = shareddi.sharedModule
