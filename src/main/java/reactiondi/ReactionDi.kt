package reactiondi

import di.modules.AppModules
import di.modules.ViewModules
import org.koin.core.module.Module

/** The screens' names for the reaction modules: presenter and interactor, then repository and mappers. */
val reactionModule: Module get() = ViewModules.getModule()

val reactionDataModule: Module get() = AppModules.getModule()
