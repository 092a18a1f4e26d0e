/*
 * Declares Koin factories for the privacy screen, so each injection builds a new repository or
 * presenter.
 */
package app.di6

import app.privacy.MainView
import app.privacy.PrivacyPresenter
import privacy2.PrivacyAndTermsRepository
import privacy2.PrivacyView
import org.koin.dsl.module

val module = module {
    factory { PrivacyAndTermsRepository(mainPreferences = get()) }
    // Callers pass view then mainView as parameters; the other dependencies are resolved from the
    // graph.
    factory { (view: PrivacyView, mainView: MainView) ->
        PrivacyPresenter(
                userAuthorizedRepository = get(),
                view = view,
                privacyAndTermsInteractor = get(),
                adsGdprInteractor = get(),
                mainView = mainView
        )
    }
}
