/*
 * Configures comment push notifications, and unlike the fixed-list builders it reads the push
 * bundle. getExtraIntents always starts with the main screen, then may append a news or blog post
 * screen chosen by object_type, with both looked up by news_id.
 */
package push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import etalon.sports.ru.ObjectType
import etalon.sports.ru.main.MainActivity
import navigation.openScreen
import app.notification5.NotificationBuilder
import base.RDrawable

class CommentPushBuilder(context: Context) : NotificationBuilder(context) {
    override val autoCancel = true
    override val intent = intentFactory.getCommentsIntent(ObjectType.UNKNOWN, "")

    override val intentFlags: Int? = Intent.FLAG_ACTIVITY_CLEAR_TOP
    override val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    override val smallIcon = RDrawable.notificationSmall
    override val largeIcon = RDrawable.notificationLarge

    override fun getExtraIntents(bundle: Bundle): List<Intent> {
        val list = mutableListOf<Intent>()

        list.add(
            context.openScreen(
                MainActivity::class.java
            )
        )

        // The commented object decides which screen sits below the comment list
        val newsIntent: Intent? = when (bundle.getParcelable<ObjectType>("object_type")) {
            // orEmpty passes an absent news_id on as an empty string instead of null.
            ObjectType.NEWS -> intentFactory.getNewsScreenIntent(bundle.getString("news_id").orEmpty())
            ObjectType.BLOGPOST -> intentFactory.getBlogPostIntent(bundle.getString("news_id").orEmpty())
            else -> null
        }

        if (newsIntent != null) {
            list.add(newsIntent)
        }

        return list
    }
}
