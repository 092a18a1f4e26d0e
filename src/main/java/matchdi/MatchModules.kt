package matchdi

import di7.DiModule
import di7.MatchModuleHolder
import org.koin.core.module.Module

/** The match screens' data path: remote repository, interactor, mappers and MatchPresenter. */
val diModule: Module get() = DiModule.module

/** The Room cache the match repository keeps matches, summaries, statistics and line-ups in. */
val matchModule: Module get() = MatchModuleHolder.module

/** The match cache under the name MatchActivity gives it. */
val matchRepositoryModule: Module get() = MatchModuleHolder.module
