package app.notification

import analytics.analyticsModule
import android.app.Application
import android.provider.Settings
import app.gateway.GraphqlClientFactory
import app.scope.ScopeProvider
import app.ui.DisplayHelper
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import preferences.Preferences
import preferences.PreferencesImpl

/**
 * Does the part of the app's start the settings screens rest on: display metrics, the device's id, and Koin with the
 * app-wide beans they use, the gateway pointed at [gateway].
 */
fun startSettingsKoin(app: Application, gateway: String) {
    DisplayHelper.setAppContext(app)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-android-id")
    val preferences = PreferencesImpl(app)
    preferences.put("gateway", gateway)
    startKoin {
        androidContext(app)
        modules(analyticsModule, module {
            single<Preferences> { preferences }
            single { Gson() }
            single<ApolloClient> { GraphqlClientFactory.createClient(get(), get()) }
            single<ScopeProvider> { object : ScopeProvider { override fun scope() = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined) } }
        })
    }
}
