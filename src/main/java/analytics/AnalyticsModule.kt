/*
 * Registers the analytics singletons with Koin. Analytics takes its scope provider, Gson,
 * PushInfo, preferences and test interactor from the same graph, so each of them needs a
 * definition.
 */
package analytics

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import testanalytics.TestAnalyticsInteractor
import testanalytics.TestAnalyticsInteractorImpl

val analyticsModule = module {
    single {
        Analytics(
            app = androidApplication(),
            appScopeProvider = get(),
            gson = get(),
            properties = get(),
            mainPreferences = get(),
            testAnalyticsInteractor = get()
        )
    }
    single<TestAnalyticsInteractor> { TestAnalyticsInteractorImpl(get(), get()) }
    single { PushInfo(get(), get()) }
}
