/*
 * Configures match push notifications through NotificationBuilder overrides, with a match intent
 * fixed at construction. The extra intents are only the main screen.
 */
package push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import etalon.sports.ru.main.MainActivity
import app.notification5.NotificationBuilder
import base.RDrawable

class MatchPushBuilder(context: Context) : NotificationBuilder(context) {
    override val autoCancel = true
    override val intent = intentFactory.getMatchIntent("")

    override val intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    /**
     * The API 23 check is needed because FLAG_IMMUTABLE is unavailable on earlier versions.
     */
    override val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon = RDrawable.notificationSmall
    override val largeIcon = RDrawable.notificationLarge

    override fun getExtraIntents(bundle: Bundle) = listOf(
        Intent(context, MainActivity::class.java)
    )
}
