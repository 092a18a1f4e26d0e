package profile.di

import app.profile.ProfileInteractor
import app.profile.edit.ProfileEditPresenter
import app.profile.edit.ProfileEditView
import app.profile.edit.UserAuthorizedDataPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The own profile's domain side: the profile interactor and the presenter the profile screen
 * injects with itself as the view. Its mappers come from the app's content and chat modules.
 */
fun profileModule(): Module = module {
    factory { ProfileInteractor(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<UserAuthorizedDataPresenter> { (view: ProfileEditView) -> ProfileEditPresenter(get(), view) }
}
