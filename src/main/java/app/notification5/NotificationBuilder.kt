/*
 * Builds, but does not post, a notification whose tap replays a task back stack. Subclasses supply
 * the target intent, the extra stack intents, the icons and the flags. buildNotification copies
 * the push args into the intent, stacks the extra intents beneath it and wraps the stack in one
 * PendingIntent. It then registers the channel on API 26+ and returns the result.
 */
package app.notification5

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import base.AppColor
import base.R2

import etalon.sports.ru.experimental.newapp.NewAppActivity
import etalon.sports.ru.extension.toBitmap

import navigation.openScreen
import org.x90live.fcbarcelona2018.R

import app.remoteconfig.RemoteConfig
import app.navigation.IntentFactory
import org.koin.core.context.GlobalContext

abstract class NotificationBuilder constructor(val context: Context) {
    abstract val intent: Intent
    /**
     * Intents stacked beneath the main one in list order; null adds none.
     */
    abstract fun getExtraIntents(bundle: Bundle): List<Intent>?
    abstract val autoCancel: Boolean
    abstract val largeIcon: Int
    abstract val smallIcon: Int
    abstract val intentFlags: Int?
    abstract val pendingIntentFlags: Int

    /** The app's screen intents, as its Koin binds them. */
    protected val intentFactory: IntentFactory by lazy { GlobalContext.get().get<IntentFactory>() }

    @Suppress("DEPRECATION")
    fun buildNotification(id: String, message: String?, args: Bundle): android.app.Notification {
        val stackBuilder = TaskStackBuilder.create(context)
        val intent = intent
        intentFlags?.let { intent.addFlags(it) }
        intent.putExtras(args)
        // Extra intents go first, each with its manifest parent chain, so the main intent added
        // next sits on top and Back walks down through them.
        val extraIntents = getExtraIntents(args)
        extraIntents?.let { list ->
            list.forEach { stackBuilder.addNextIntentWithParentStack(it) }
        }
        // If RemoteConfig.hasBundleData() is true, the top entry is whatever openScreen builds for
        // NewAppActivity, with the original intent under arg_next_intent.
        stackBuilder.addNextIntent(
            if (RemoteConfig.hasBundleData()) {
                context.openScreen(NewAppActivity::class.java, "arg_next_intent" to intent)
            } else {
                intent
            }
        )
        // The request code is the id's hashCode, e.g. "42" gives 52*31+50 = 1662, so different ids
        // keep separate PendingIntents unless their hashes collide.
        val pendingIntent = stackBuilder.getPendingIntent(id.hashCode(), pendingIntentFlags)

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(context.getString(R2.notification_title))
            .bigText(message)

        // On API 26+ a notification only shows on a channel that exists, so "TD" is registered on
        // every call, before the builder below posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notifications_channel_name)
            val description = context.getString(R.string.notifications_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("TD", name, importance)
            channel.description = description
            channel.enableVibration(true)
            channel.enableLights(true)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "TD")
            .setLargeIcon(largeIcon.toBitmap(context, 256))
            .setSmallIcon(smallIcon)
            .setContentTitle(context.getString(R2.notification_title))
            .setContentText(message)
            .setAutoCancel(autoCancel)
            .setStyle(style)
            .setSound(uri)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(context, AppColor.colorPrimary))

        return builder.build()
    }

    companion object
}
