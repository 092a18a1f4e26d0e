/*
 * Builds the privacy presenter from Koin with a fake view that records each call by name. It
 * checks that the privacy banner and the ads consent are shown until accepted. The acceptance must
 * persist, because a second presenter fetched anew must see only "closed".
 */
package app.privacy

import android.content.Intent
import android.os.Looper
import etalon.sports.ru.api.error.ServerErrorException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import storage.storageModule
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privacy2.PrivacyView
import app.di6.module as diModules
import config.configModule

@RunWith(RobolectricTestRunner::class)
class PrivacyPresenterTest {

    private val shown = mutableListOf<String>()

    /**
     * One object serves as both the privacy view and the main view passed as the presenter's
     * parameters.
     */
    private val view = object : PrivacyView, MainView {
        override fun closePrivacyScreen() { shown += "closed" }
        override fun showPrivacyDialog() { shown += "privacy" }
        override fun showNewEventsCount(count: Int) { shown += "events $count" }
        override fun showGdprConsentDialog() { shown += "consent" }
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: ServerErrorException) {}
        override fun openIntent(intent: Intent) {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun presenter(): PrivacyPresenter {
        loadKoinModules(listOf(diModules, storageModule, configModule))
        return GlobalContext.get().get { parametersOf(view, view) }
    }

    /**
     * Runs the main looper fifty times with 20 ms sleeps, about one second, so results posted from
     * other threads reach the view.
     */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun bannerAndConsentShowUntilAcceptedAndStayAccepted() {
        val first = presenter()
        first.checkPrivacyAndTerms()
        first.checkAdsGdpr()
        settle()
        // Compared as sets because the two checks may report in either order.
        assertEquals(setOf("privacy", "consent"), shown.toSet())

        shown.clear()
        first.loadInitialData()
        first.acceptAdsGdpr()
        settle()
        // Loading the data and accepting the consent leaves a single close of the privacy screen.
        assertEquals(listOf("closed"), shown)

        shown.clear()
        val next = presenter()
        next.checkPrivacyAndTerms()
        next.checkAdsGdpr()
        settle()
        // The new presenter finds both acceptances already stored and only closes the screen.
        assertEquals(listOf("closed"), shown)
    }
}
