package push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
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

@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun newsPushShowsANotificationThatOpensTheNews() {
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .addData("object-type", "news")
                .addData("open-news-id", "n42")
                .addData("body", "Derby tonight")
                .build()
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification("n42".hashCode())
        assertEquals("Derby tonight", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivity)
        val target = tap.savedIntents.last()
        assertEquals("etalon.sports.ru.news.post.NewsActivity", target.component!!.className)
        assertEquals("n42", target.getStringExtra("id"))
        assertTrue(target.getBooleanExtra("push", false))
    }
}
