/*
 * Checks that tapping a language on the language screen sends one request to the gateway under
 * that language's path, then closes the screen with RESULT_OK. A MockWebServer serves one canned
 * GraphQL reply and records the request, which takeRequest reads back.
 */
package etalon.sports.ru.more.language

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import app.notification.startSettingsKoin
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageActivityTest {

    /**
     * MockWebServer is used here rather than StubServer, because the test checks the exact path of
     * the request that arrives.
     */
    private val gateway = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
    }

    @Test
    fun choosingALanguageAsksTheGatewayInIt() {
        // The canned body answers the setNotificationSettings mutation, so the screen sees a
        // success.
        gateway.enqueue(MockResponse().setBody("""{"data":{"setNotificationSettings":{"__typename":"SetNotificationSettings","message":"OK"}}}"""))
        startSettingsKoin(RuntimeEnvironment.getApplication(), gateway.url("/").toString())
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val rows = activity.findViewById<LinearLayout>(more.R.id.root_layout)!!

        // The rows follow the toolbar in the order en, es, de, fr, ar.
        rows.getChildAt(1).performClick()

        // takeRequest waits up to 5 seconds and returns null on timeout, and the !! then fails the
        // test. The path carries en, the language of the row that was tapped.
        val request = gateway.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/graphql/fcbarcelona/en/", request.path)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
