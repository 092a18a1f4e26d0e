/*
 * Registers the app-wide Koin bindings for network clients, preferences, dispatchers and scope,
 * ads, and the daily bonus flow. Koin creates each single once, on first request, and shares it.
 * Each get() is resolved by type from any loaded module, so every dependency needs a declaration
 * Koin can see. Only AdsPresenter is a factory: it is built anew on each request and receives its
 * view as a parameter.
 */
package di5

import app.comments2.NotificationFields
import app.comments2.SessionPreferences
import com.apollographql.apollo.ApolloClient
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.api.Api
import app.gateway.GraphqlClientFactory
import java.util.Date
import network.ApiFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import preferences.Preferences
import preferences.PreferencesImpl
import app.socket.ApiModule
import app.socket.SocketApi
import app.socket.SubscriptionManager
import app.dispatchers.DispatchersProvider
import app.scope.DefaultScopeProvider
import app.scope.ScopeProvider
import app.content.blocks.contentGson
import com.google.gson.Gson
import id.AdPreferences
import ads2.AdSource
import ads2.AdSourceImpl
import ads4.AdsPresenter
import ads4.AdsPresenterImpl
import ads4.AdsRepository
import ads4.AdsView
import android.preference.PreferenceManager
import app.bonus.daily.DailyBonusContract
import app.bonus.daily.DailyBonusPresenter
import app.dailybonus.ui.DailyBonusPopupController
import app.nativead.BonusRepository
import app.nativead.CustomAdMapper
import app.nativead.DailyBonusProvider

val appModule = module {

    single<Api> { ApiFactory.create(get(), get()) }

    single<SocketApi> { ApiModule.createApi(androidApplication(), get()) }

    single<SubscriptionManager> { SubscriptionManager(get()) }

    single<AppLifecycle> { AppLifecycle() }

    single<ApolloClient> { GraphqlClientFactory.createClient(get(), get()) }

    // The Date is created once, so every injection gets the same instant, fixed when it is first
    // resolved, not the current time.
    single<Date> { Date() }

    single<NotificationFields> { SessionPreferences(get()) }

    single<Preferences> { PreferencesImpl(get()) }

    single { AdPreferences(androidApplication()) }

    single { contentGson() }

    single { DispatchersProvider() }

    single<ScopeProvider> { DefaultScopeProvider(get()) }

    single { CustomAdMapper() }

    single { AdsRepository(androidApplication(), get(), get(), get()) }

    // The IAB consent strings live in the default preferences.
    single<AdSource> { AdSourceImpl(get(), PreferenceManager.getDefaultSharedPreferences(androidApplication())) }

    // Callers must supply the AdsView as a parameter when they request the presenter, and no
    // presenter is shared between views.
    factory<AdsPresenter> { (view: AdsView) -> AdsPresenterImpl(view, get()) }

    single<BonusRepository> { DailyBonusProvider(get(), get(), get()) }

    single<DailyBonusContract> { DailyBonusPresenter(get()) }

    single { DailyBonusPopupController(get(), get()) }

}
