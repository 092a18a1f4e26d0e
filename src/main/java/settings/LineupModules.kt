package settings

import org.koin.core.module.Module

/** The line-ups tab's presenter: MatchPresenter with the match repository and mappers. */
val viewModelModule: Module get() = matchdi.diModule

/** The match cache the line-ups are read through. */
val navigationModule: Module get() = matchdi.matchModule
