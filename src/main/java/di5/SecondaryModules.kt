/*
 * Registers the privacy and terms bindings as singles in a separate Koin module, each built from
 * one injected dependency.
 */
package di5

import org.koin.dsl.module
import privacy2.PrivacyAcceptanceSource
import privacy2.PrivacyAcceptanceSourceImpl
import privacy2.PrivacyAndTermsRepository

val secondaryModule = module {

    single { PrivacyAndTermsRepository(get()) }

    single<PrivacyAcceptanceSource> { PrivacyAcceptanceSourceImpl(get()) }

}
