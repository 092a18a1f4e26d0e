package data

import org.koin.core.module.Module

/** The match cache the match screen reads through. */
val dataModule: Module get() = matchdi.matchModule
