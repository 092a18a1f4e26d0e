/*
 * Checks application start-up under Robolectric, where the running application is App. Start-up
 * must leave Koin with Analytics and Preferences, set the remote config app name and install a
 * global RxJava error handler. The second test swaps in the thread's uncaught-exception handler,
 * sends errors through RxJavaPlugins.onError and watches what arrives there.
 */
package etalon.sports.installed

import analytics.Analytics
import app.remoteconfig.RemoteConfig
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.Preferences

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startUpStartsKoinRemoteConfigAndTheRxErrorHandler() {
        assertTrue(RuntimeEnvironment.getApplication() is App)

        // GlobalContext is already started by App, with no startKoin call in the test.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<Analytics>())
        assertNotNull(koin.get<Preferences>())
        assertEquals("news_list,match_list,chat,team,user", RemoteConfig.getAppName())
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }

    @Test
    fun undeliverableNetworkErrorsAreDroppedAndOthersReachTheThreadsHandler() {
        val thread = Thread.currentThread()
        // The original handler is saved and restored in finally, so later tests keep it even if an
        // assertion fails.
        val previous = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught += e }
        try {
            // An UnknownHostException is dropped by the installed handler, so nothing reaches the
            // thread's handler.
            RxJavaPlugins.onError(UnknownHostException("api-gateway.example"))
            assertEquals(emptyList<Throwable>(), caught)

            RxJavaPlugins.onError(IOException("disk"))
            // Other errors reach the thread's handler wrapped exactly once; the original
            // IOException is the wrapper's cause.
            assertTrue(caught.single().cause is IOException)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
