package notificationaccess

import android.app.Activity
import androidx.annotation.StringRes

/** Offers to turn on the notifications [message] describes, unless [host] is closing. */
fun showNotificationAccessDialog(context: Activity, host: Activity, @StringRes message: Int, place: String, onAccepted: () -> Unit) {
    if (!host.isFinishing) app.notification.access.showNotificationAccessDialog(context, message, place, onAccepted)
}
