/*
 * Drives PushMessagingService directly through its FCM callbacks under Robolectric. The first test
 * feeds a news data message and reads the resulting notification from the shadow
 * NotificationManager. It then inspects the PendingIntent that notification would launch. The
 * second test hands the service a new token and checks two things: that MoreActivity's support
 * mail carries the token, and that StubServer receives it inside a notificationSettings payload.
 * Only the second test needs a server, so it starts and stops its own StubServer, and tearDown
 * only stops Koin.
 */
package push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import etalon.sports.ru.more.MoreActivity
import etalon.sports.ru.news.post.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun newsPushShowsANotificationThatOpensTheNews() {
        // create() runs the service's onCreate, so the service is set up before its callbacks are
        // called by hand.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .addData("object-type", "news")
                .addData("open-news-id", "n42")
                .addData("body", "Derby tonight")
                .build()
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is expected to be "n42".hashCode(). A notification posted under any
        // other id is not found here.
        val notification = shadowOf(manager).getNotification("n42".hashCode())
        assertEquals("Derby tonight", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivity)
        // savedIntents holds the intents packed into the PendingIntent. The last one is the intent
        // that opens the news screen, carrying the news id and the push flag.
        val target = tap.savedIntents.last()
        assertEquals("etalon.sports.ru.news.post.NewsActivity", target.component!!.className)
        assertEquals("n42", target.getStringExtra("id"))
        assertTrue(target.getBooleanExtra("push", false))
    }

    @Test
    fun aNewTokenIsTheSupportMailsTokenLineAndIsSentWithTheNotificationSettings() {
        val server = StubServer.start(0)
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // The gateway and ANDROID_ID are set before onNewToken so the settings request the token
        // triggers goes to this server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-android-id")
        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("fcm-token-7")

        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.itemSupport)!!.performClick()
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does. The mail
        // text must contain the token line.
        val mail = shadowOf(more).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue("Token: fcm-token-7\n" in mail.getStringExtra(Intent.EXTRA_TEXT)!!)
        idleUntil { server.store().received["notificationSettings"] != null }
        // received keeps a list per operation name. The payload map of the last
        // notificationSettings entry must carry the new token as pushToken.
        assertEquals("fcm-token-7", ((server.store().received["notificationSettings"]!!.last() as Map<*, *>)["payload"] as Map<*, *>)["pushToken"])
        server.stop()
    }
}
