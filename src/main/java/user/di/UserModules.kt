package user.di

import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import org.koin.core.module.Module

/** The user's domain side: UserAuthorizedPresenter and the user mappers. */
fun userModule(): Module = ProfileModule.getModule()

/** The user's data side: the user store, its preferences and the country mappers. */
fun userDataModule(): Module = bettingModule
