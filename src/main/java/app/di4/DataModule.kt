package app.di4

import app.notification.CachedNotificationSettings
import app.notification.DeviceInfo
import app.notification.NotificationScreen
import app.notification.NotificationSettings
import app.notification.NotificationTypeHandler
import app.notification.PushNotificationRepository
import app.notification.SettingsPresenter
import app.notification.SettingsView
import app.preferences.PreferenceFactory
import app.preferences.SharedPreferencesFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The push settings screens' beans: the stored settings, the repository that sends them to the
 * server and the presenter each screen gets with itself as its view.
 */
object DataModule {

    private val module = module {
        single { DeviceInfo(androidContext()) }
        single<PreferenceFactory> { SharedPreferencesFactory(androidContext()) }
        single<SettingsView> { PushNotificationRepository(androidContext(), get(), get(), get(), get(), get()) }
        single<NotificationSettings> { CachedNotificationSettings(get()) }
        factory<NotificationScreen> { (view: NotificationTypeHandler) -> SettingsPresenter(get(), view) }
    }

    fun getModule(): Module = module
}
