package pushrequest

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import pushsettings.PushRequestType

interface PushRequestView {
    fun showPushRequest(type: PushRequestType)
}

/**
 * Asks for notifications while the system has them off for this app and the user has not
 * answered the request yet.
 */
class PushRequestPresenter(private var view: PushRequestView?, private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun checkPushRequest(type: PushRequestType) {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!enabled && !preferences.contains(type.name)) {
            view?.showPushRequest(type)
        }
    }

    /** Records the user's answer so the request is not shown again. */
    fun setPushAllowed(allowed: Boolean) {
        preferences.edit().putBoolean(PushRequestType.MATCH.name, allowed).apply()
    }

    fun detachView() {
        view = null
    }

    private companion object {
        const val PREFERENCES = "push_request"
    }
}
