package push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.get

/**
 * Receives the app's push messages and hands each one to [PushRouter], which shows its notification.
 */
class PushMessagingService : FirebaseMessagingService() {

    private val router by lazy { PushRouter(this, get()) }

    override fun onMessageReceived(message: RemoteMessage) {
        router.onMessageReceived(message)
    }
}
