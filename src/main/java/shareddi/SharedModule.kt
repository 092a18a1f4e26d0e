package shareddi

import org.koin.dsl.module

/** Shared screen beans: the app module binds them all (IntentFactory, Preferences, Analytics). */
val sharedModule = module { }
