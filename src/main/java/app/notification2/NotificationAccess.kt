/*
 * Sends the user to the system notification settings and asks them first through a dialog.
 * openAppNotificationSettings starts the settings screen for this app's package.
 * showAccessSystemNotification builds a MaterialDialog with a three-text custom view, fills the
 * message from a string resource and wires the two buttons. It sends a PUSH_SYSTEM analytics pair
 * under the given screen name for show, allow and cancel. Because the function extends
 * PropertyTracker, each trackProperties call goes to that tracker.
 */
package app.notification2

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import app.resources.DrawableResIds
import app.ui.binding.ThreeTextBinding
import base.PropertyTracker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

// Opens the system notification settings screen of this app
fun Context.openAppNotificationSettings() {

    // Both the older "app_package"/"app_uid" extras and the platform's APP_PACKAGE extra are set,
    // so the settings screen can find this app whichever extra it reads.
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.putExtra("app_package", packageName)
    intent.putExtra("app_uid", applicationInfo.uid)
    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
    startActivity(intent)
}

fun PropertyTracker.showAccessSystemNotification(
    context: Context,
    @StringRes textResId: Int,
    analyticsScreenName: String,
    onGrantedListener: () -> Unit
) {

    MaterialDialog(context).apply {

        // Inflates the given layout resource as the dialog body, not scrollable and without
        // vertical padding. getCustomView below relies on this call having run first.
        customView(DrawableResIds.ICON_ALERT, null, false, true)

        cornerRadius(6f)

        onShow {
            trackProperties(
                AnalyticsEvent.PUSH_SYSTEM.buildPair(
                    analyticsScreenName,
                    "show"
                )
            )
        }

        // Fires on back press or outside touch. dismiss() does not trigger it, so the textOne
        // button tracks "cancel" itself.
        onCancel {
            trackProperties(
                AnalyticsEvent.PUSH_SYSTEM.buildPair(
                    analyticsScreenName,
                    "cancel"
                )
            )
        }

        ThreeTextBinding.bind(getCustomView()).apply {

            textThree.text = context.getString(textResId)

            textTwo.setOnClickListener {
                trackProperties(
                    AnalyticsEvent.PUSH_SYSTEM.buildPair(
                        analyticsScreenName,
                        "allow"
                    )
                )
                // The listener runs before the settings screen opens, whatever the user then
                // chooses there, and the dialog is dismissed last.
                onGrantedListener()
                context.openAppNotificationSettings()
                dismiss()
            }

            textOne.setOnClickListener {
                trackProperties(
                    AnalyticsEvent.PUSH_SYSTEM.buildPair(
                        analyticsScreenName,
                        "cancel"
                    )
                )
                dismiss()
            }
        }
        show()
    }
}
