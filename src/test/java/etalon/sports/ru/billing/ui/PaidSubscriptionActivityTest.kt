/*
 * Opens the paid subscription screen with Koin started against an unreachable gateway. It checks
 * that the container hosts SubscribeDisableAdsFragment and that the toolbar shows the disable-ads
 * title. It then taps the toolbar's navigation button and expects the activity to be finishing.
 */
package etalon.sports.ru.billing.ui

import android.app.Application
import androidx.appcompat.widget.Toolbar
import app.chat.awaitMain
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.x90live.fcbarcelona2018.R
import subscribe.SubscribeDisableAdsFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaidSubscriptionActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theOfferOpensAsUnpaidAndItsToolbarLeaves() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/")
        val activity = Robolectric.buildActivity(PaidSubscriptionActivity::class.java).setup().get()

        // The toolbar may only exist after work posted to the main looper has run, so the test
        // waits for it before looking up the fragment.
        awaitMain { activity.findViewById<Toolbar>(R.id.toolbar) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SubscribeDisableAdsFragment)
        // The toolbar's navigation button has no id of its own, so the next step finds it as the
        // toolbar's first ImageButton child.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.feed_subscribe_disable_ads_title), toolbar.title)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
