/*
 * Each extra of the broadcast is read as a ComponentName, and its package is resolved through
 * PackageManager to a visible app label. The "share_type" extra then picks either the news-share
 * or the invite-friend event, which is sent with the last screen's parameters. Failures are caught
 * and logged per key, so one bad extra never stops the others.
 */
package app.news3

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import etalon.sports.ru.extension.logError

// Reports the app picked in the share chooser to analytics.
internal class ShareReceiver(private val analytics: Analytics): BroadcastReceiver() {
    /**
     * Values expected in the "share_type" extra; any other value sends no event.
     */
    companion object {
        const val SHARE_TYPE_NEWS: String = "share_type_news"
        const val SHARE_TYPE_APP: String = "share_type_app"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }

        val keys = intent.extras?.keySet() ?: setOf()
        val packageManager = context.packageManager
        for (key in keys) {
            try {
                // An extra that is not a ComponentName, such as the share_type string, makes this
                // cast throw, and the catch logs it.
                val componentName = intent.extras?.get(key) as ComponentName
                val packageName = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(componentName.packageName, PackageManager.GET_META_DATA)
                ) as String
                val shareType = intent.getStringExtra("share_type")
                val analyticsEvent = when (shareType) {
                    SHARE_TYPE_NEWS -> AnalyticsEvent.SHARE_NEWS_SOCIAL.buildSingle(packageName)
                    SHARE_TYPE_APP -> AnalyticsEvent.SHARE_INVITE_FRIEND.buildSingle(packageName)
                    else -> continue
                }
                // An absent last screen becomes an empty parameter map.
                analytics.event(analyticsEvent, analytics.lastScreen ?: emptyMap())
            } catch (e: Exception) {
                e.logError()
            }
        }
    }
}
