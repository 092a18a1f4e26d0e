/*
 * Sends the share-chooser broadcast to the real App under Robolectric and waits for both analytics
 * backends to log a share event. The intent names the news share type and the chosen component.
 * After the main looper is drained, the test polls ShadowLog for up to five seconds, because the
 * log lines can appear after the looper is idle.
 */
package app.news3

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import etalon.sports.installed.App
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ShareReceiverTest {

    @After
    fun tearDown() {
        // Clears the global Koin context the App set up, so the next test starts with none.
        stopKoin()
    }

    @Test
    fun targetPickedInTheShareChooserReachesTheAnalyticsTrackers() {
        val app = RuntimeEnvironment.getApplication() as App
        app.sendBroadcast(
            Intent("app_chooser_receiver").setPackage(app.packageName)
                .putExtra("share_type", ShareReceiver.SHARE_TYPE_NEWS)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(app, App::class.java))
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The cap is five seconds. The loop ends early once both tags show their text, and the
        // asserts below then name whichever one never appeared.
        val deadline = System.currentTimeMillis() + 5_000
        fun sent(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }
        while (!(sent("FirebaseAnalytics", "event_share") && sent("AppMetrica", "\"share\"")) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(20)

        assertTrue(sent("FirebaseAnalytics", "event_share"))
        assertTrue(sent("AppMetrica", "\"share\""))
    }
}
