package push

import app.di4.DataModule
import app.navigation.ScreenModules
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Receives the app's push messages and hands each one to [PushRouter], which shows its notification. A new token goes
 * to the notification settings, which store it (push_token) and send it with the settings.
 */
class PushMessagingService : FirebaseMessagingService() {

    private val router by lazy { PushRouter(this, get()) }

    private val modules = listOf(DataModule.getModule())

    override fun onMessageReceived(message: RemoteMessage) {
        router.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        ScreenModules.load(modules)
        get<NotificationScreen> { parametersOf(object : NotificationTypeHandler {}) }.setToken(token)
        ScreenModules.unload(modules)
    }
}
