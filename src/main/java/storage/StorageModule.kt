package storage

import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import org.koin.dsl.module
import profile.di.profileDataModule

/**
 * The main screen's stored user data: the user repository whose recent events give the profile tab its badge,
 * with the mappers and preferences it reads them through.
 */
val storageModule = module {
    includes(profileDataModule(), ProfileModule.getModule(), bettingModule)
}
