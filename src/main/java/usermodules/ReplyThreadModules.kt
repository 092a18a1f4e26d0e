package usermodules

import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import injection.module as serviceModule
import org.koin.core.module.Module

/** The signed-in user's presenter and its mappers, as the comment screens load them. */
val userPresentationModule: Module get() = ProfileModule.getModule()

/** The ban services and the item source the user screens share. */
val userDomainModule: Module get() = serviceModule

/** The user repository, country mappers and string preferences. */
val userDataModule: Module get() = bettingModule
