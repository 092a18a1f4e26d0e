package notify

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import common.R as CommonR

/** The kinds of notification a screen offers to turn on. */
typealias NotificationType = app.notification2.FeedType

/**
 * Offers to turn on the notifications of [place] ("news_like" for likes on articles, otherwise
 * replies to comments), with [image]; [onAccepted] runs when the user agrees.
 */
fun showNotificationDialog(context: Activity, host: Activity, @DrawableRes image: Int, place: String, onAccepted: () -> Unit) {
    if (host.isFinishing) return
    val message = if (place == "news_like") CommonR.string.notification_access_likes else CommonR.string.notification_reply
    AlertDialog.Builder(context)
        .setIcon(image)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onAccepted() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
