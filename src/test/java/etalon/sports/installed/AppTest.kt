package etalon.sports.installed

import analytics.Analytics
import app.remoteconfig.RemoteConfig
import io.reactivex.plugins.RxJavaPlugins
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

        val koin = GlobalContext.get()
        assertNotNull(koin.get<Analytics>())
        assertNotNull(koin.get<Preferences>())
        assertEquals("news_list,match_list,chat,team,user", RemoteConfig.getAppName())
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }
}
