package pushsettings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The screens that ask the user to turn on notifications. */
enum class PushRequestType {
    MATCH
}

/** Opens the system's notification settings of this app. */
fun openNotificationSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
