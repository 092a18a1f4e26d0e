package reactionmodules

import di.modules.AppModules
import di.modules.ViewModules
import org.koin.core.module.Module

/** The reaction presenter with its interactor and repository. */
val reactionPresentationModule: Module get() = ViewModules.getModule()

/** The rate mappers the reaction repository builds its models with. */
val reactionDataModule: Module get() = AppModules.getModule()
