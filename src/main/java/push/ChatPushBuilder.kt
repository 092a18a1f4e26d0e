/*
 * Configures chat reply and like pushes through NotificationBuilder overrides. The chat intent is
 * fixed at construction, not taken from the push.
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

class ChatPushBuilder(context: Context) : NotificationBuilder(context) {
    override val autoCancel = true
    override val intent = intentFactory.getChatIntent("")

    override val intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    override val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon = RDrawable.notificationSmall
    override val largeIcon = RDrawable.notificationLarge

    /**
     * context here is the inherited property, because the constructor parameter is not stored by
     * this class; the bundle is ignored.
     */
    override fun getExtraIntents(bundle: Bundle) = listOf(
        Intent(context, MainActivity::class.java)
    )
}
