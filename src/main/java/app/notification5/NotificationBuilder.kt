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

import intents.createIntent

import app.remoteconfig.RemoteConfig

/**
 * Subclasses supply intents, icons and flags; buildNotification assembles them in a fixed order.
 */
abstract class NotificationBuilder constructor(val context: Context) {
    abstract fun getBaseIntent(): Intent
    abstract fun getExtraIntents(args: Bundle): List<Intent>?
    abstract fun isAutoCancel(): Boolean
    abstract fun getLargeIcon(): Int
    abstract fun getSmallIcon(): Int
    abstract fun getIntentFlags(): Int?
    abstract fun getPendingIntentFlags(): Int

    @Suppress("DEPRECATION")
    fun buildNotification(id: String, message: String?, args: Bundle): android.app.Notification {
        val stackBuilder = TaskStackBuilder.create(context)
        val intent = getBaseIntent()
        getIntentFlags()?.let { intent.addFlags(it) }
        // Push arguments ride on the base intent so the opened screen can read them.
        intent.putExtras(args)
        val extraIntents = getExtraIntents(args)
        extraIntents?.let { list ->
            list.forEach { stackBuilder.b(it) }
        }
        stackBuilder.a(
            if (RemoteConfig.hasBundleData()) {
                context.createIntent(NewAppActivity::class.java, "arg_next_intent" to intent)
            } else {
                intent
            }
        )
        // Using id.hashCode() as the request code gives one request code per id; different ids
        // with equal hashes share it.
        val pendingIntent = stackBuilder.getPendingIntent(id.hashCode(), getPendingIntentFlags())

        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val style = NotificationCompat.BigTextStyle()
        style.i(context.getString(R2.notification_title))
            .bigText(message)

        // Channels exist only from Android O; re-creating channel "TD" on each call is allowed,
        // and the builder below posts to that same id.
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
            .o(getLargeIcon().toBitmap(context, 256))
            .u(getSmallIcon())
            .k(context.getString(R2.notification_title))
            .j(message)
            .f(isAutoCancel())
            .setStyle(style)
            .setSound(uri)
            .i(pendingIntent)
            .h(ContextCompat.getColor(context, AppColor.colorPrimary))

        return builder.b()
    }

    companion object
}
