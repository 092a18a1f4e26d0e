/*
 * Supplies blog post push settings to NotificationBuilder as overrides. The target intent is built
 * once when the builder is constructed, and getExtraIntents returns one main screen intent
 * whatever the incoming bundle holds.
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

class BlogPostPushBuilder(context: Context) : NotificationBuilder(context) {
    override val autoCancel = true
    override val intent = intentFactory.getBlogPostIntent("")

    override val intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    /**
     * FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
     */
    override val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon = RDrawable.notificationSmall
    override val largeIcon = RDrawable.notificationLarge

    override fun getExtraIntents(bundle: Bundle) = listOf(
        Intent(context, MainActivity::class.java)
    )
}
