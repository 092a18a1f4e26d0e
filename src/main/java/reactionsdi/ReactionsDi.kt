package reactionsdi

import org.koin.core.module.Module

/** The article screens' names for the reaction modules (see reactiondi). */
val reactionsViewModule: Module get() = reactiondi.reactionModule

val reactionsDataModule: Module get() = reactiondi.reactionDataModule
