package summarydi

import org.koin.core.module.Module

/** The summary's presenter: MatchPresenter with the match repository, interactor and mappers. */
val summaryModule: Module get() = matchdi.diModule

/** The match cache the summary is read through. */
val summaryDataModule: Module get() = matchdi.matchModule
