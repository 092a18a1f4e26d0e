/*
 * Configures news push notifications through NotificationBuilder overrides. The news screen intent
 * is built at construction with fromPush set, and the extra intents are only the main screen.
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

class NewsPushBuilder(context: Context) : NotificationBuilder(context) {
    override val autoCancel = true
    override val intent = intentFactory.getNewsScreenIntent("", fromPush = true)

    override val intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    override val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon = RDrawable.notificationSmall
    override val largeIcon = RDrawable.notificationLarge

    /**
     * Returns the same single main screen intent for every bundle, so push data does not change
     * it.
     */
    override fun getExtraIntents(bundle: Bundle) = listOf(
        Intent(context, MainActivity::class.java)
    )
}
