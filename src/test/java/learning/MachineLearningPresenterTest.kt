/*
 * Writes gateway, device id and language into preferences, adds networkModule to the running Koin
 * context, and takes a MachineLearningPresenter from it. It sends one article view through the
 * presenter and compares the exact JSON body the server's store recorded under "ml", polling until
 * that entry appears.
 */
package learning

import android.os.Looper
import di4.networkModule
import etalon.sports.ru.ObjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MachineLearningPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun anArticleViewReachesTheRecommendationEndpoint() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        preferences.put("device_id", "device-7")
        preferences.put("lang", "en")
        // loadKoinModules adds to the global context that GlobalContext.get() reads from below, so
        // the presenter lookup depends on this call.
        loadKoinModules(networkModule)

        GlobalContext.get().get<MachineLearningPresenter>().sendView("n1", ObjectType.NEWS)
        // The wait is up to 50 rounds of 100 ms, about five seconds, and ends as soon as anything
        // has been recorded under "ml".
        for (i in 0 until 50) {
            if (server.store().received["ml"] != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The body shows how the inputs are mapped: the "en" language gives domain_extra
        // fcbarcelona_en, and ObjectType.NEWS is sent by its enum name as content_type.
        assertEquals(
            """{"send_data":{"domain_extra":"fcbarcelona_en","uid_auth":"","interactions":[{"content_id":"n1","content_type":"NEWS","action":"view"}],"platform":"app","domain":"tribuna"}}""",
            server.store().received["ml"]?.single()
        )
    }
}
