package app.notification.access

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to allow the notifications [message] describes; [onAccepted] runs when the user
 * agrees. The caller names the screen action that
 * asks in [place], e.g. "news_like".
 */
fun showNotificationAccessDialog(context: Context, @StringRes message: Int, place: String, onAccepted: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onAccepted() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
