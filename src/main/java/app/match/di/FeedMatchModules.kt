package app.match.di

import di7.DiModule
import di7.MatchModuleHolder
import org.koin.core.module.Module

/** The match teasers' tournament matches (MatchModel2): their mappers and interactor are bound in the match module. */
val peltaVioModule: Module get() = DiModule.module

/** The match interactor, repository and mappers. */
val matchDiModule: Module get() = DiModule.module

/** The match cache: MatchDatabase and its DAO. */
val matchHolderModule: Module get() = MatchModuleHolder.module
