package userdi

import app.chat.domain.di.ProfileModule
import org.koin.core.module.Module

/** The article screens' names for the user modules: the signed-in user's presenter, the user repository, and the player/user services. */
val userViewModule: Module get() = ProfileModule.getModule()

val userDataModule: Module get() = user.di.userDataModule()

val userDomainModule: Module get() = app.di2.serviceModule
