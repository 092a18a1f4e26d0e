package config

import ads3.AdsConsent
import ads3.AdsConsentStorage
import org.koin.dsl.module
import privacy2.ConsentFormLauncher
import privacy2.ConsentFormLauncherImpl

/** The main screen's privacy and ad-consent beans. */
val configModule = module {
    factory<ConsentFormLauncher> { ConsentFormLauncherImpl() }
    factory<AdsConsent> { AdsConsentStorage(get()) }
}
