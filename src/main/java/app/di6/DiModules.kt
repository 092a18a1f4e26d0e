package app.di6

import app.privacy.MainView
import app.privacy.PrivacyPresenter
import privacy2.PrivacyAndTermsRepository
import privacy2.PrivacyView

val module = ju.module {
    factory { PrivacyAndTermsRepository(preferences = get()) }
    // A new presenter per request; view and mainView come from the injection site, everything else
    // from the container.
    factory { (view: PrivacyView, mainView: MainView) ->
        PrivacyPresenter(
                userRepository = get(),
                privacyView = view,
                acceptSource = get(),
                adsConsent = get(),
                mainView = mainView
        )
    }
}
