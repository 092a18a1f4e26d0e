package settings

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.AppStringPreferenceProvider
import preferences.StringPreferenceProvider

/** The store that keeps the signed-in user, apart from the main preferences. */
object AuthDataModule {
    fun module(): Module = module {
        single<StringPreferenceProvider> { AppStringPreferenceProvider(androidContext()) }
    }
}
