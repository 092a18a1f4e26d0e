package settings

import org.koin.core.module.Module
import org.koin.dsl.module

/** The feed's shared beans (ads, notification fields, preferences) are bound by the app's start modules; none are added here. */
val commonModule: Module = module { }
