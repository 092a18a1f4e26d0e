/*
 * Drives AuthActivity under Robolectric against a local StubServer whose URL is stored as the
 * gateway preference. signInWithGoogle waits for the Google button and clicks it. It then feeds
 * the recorded for-result intent back as a RESULT_OK reply. waitFor polls conditions while idling
 * the main looper. Sign-in must store a session token the server knows, and the presenter's logout
 * must clear it on both sides. Without an account set through GoogleSignIn.setRunAccount, sign-in
 * leaves no session. The third test checks setClickableLinks on text holding both an HTML link and
 * a bare address.
 */
package etalon.sports.ru.auth.ui.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import auth.AuthPresenter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import etalon.sports.ru.extension.setClickableLinks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    private val server = StubServer.start(0)
    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Clears the account, so a test that sets none starts without one.
        GoogleSignIn.setRunAccount(null, null)
        stopKoin()
        server.stop()
    }

    /** Clicks the Google button and hands the stand-in's answer back as the sign-in result. */
    private fun signInWithGoogle(activity: Activity) {
        waitFor { activity.findViewById<Button>(R.id.google_button) != null }
        activity.findViewById<Button>(R.id.google_button)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The reply copies the request intent, and the outcome then depends on the account set
        // beforehand: with none, the second test ends signed out.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent(started.intent))
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 tries, 100 ms apart, about ten seconds. It returns silently on timeout, so
        // callers assert afterwards.
        for (i in 0 until 100) {
            if (condition()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun googleSignInKeepsTheSessionTheServerGaveAndSignOutClearsIt() {
        preferences.put("gateway", server.baseUrl())
        GoogleSignIn.setRunAccount("fan@mail.example", "google-token-1")
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()

        signInWithGoogle(controller.get())
        // Waits for both the stored token and the finishing activity, since each arrives on its
        // own schedule.
        waitFor { preferences.getString("session_token", "").isNotEmpty() && controller.get().isFinishing }

        val token = preferences.getString("session_token", "")
        // The locally kept token must be a key in the server's session map, so it was issued by
        // the server.
        assertTrue(server.store().sessions.containsKey(token))
        assertTrue(controller.get().isFinishing)

        // The sign-out the settings screen starts goes through the same presenter.
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.content) as LogInFragment
        // The presenter comes from Koin with the login fragment as its view parameter, as on the
        // settings screen.
        val presenter = KoinJavaComponent.get<AuthPresenter>(AuthPresenter::class.java, null) { parametersOf(fragment) }
        presenter.logout()
        waitFor { preferences.getString("session_token", "").isEmpty() }
        assertEquals("", preferences.getString("session_token", ""))
        // Logout removes the session on the server as well as the stored token.
        assertFalse(server.store().sessions.containsKey(token))
    }

    @Test
    fun cancelledGoogleSignInLeavesTheUserSignedOut() {
        preferences.put("gateway", server.baseUrl())
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()

        signInWithGoogle(controller.get())
        // Runs any pending main-thread work, so the checks see the final state after the failed
        // sign-in.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", preferences.getString("session_token", ""))
        assertFalse(controller.get().isFinishing)
        // No session was created on the server.
        assertTrue(server.store().sessions.isEmpty())
    }

    @Test
    fun aLinkTheTermsTextAlreadyCarriesStaysClickableBesideABareAddress() {
        preferences.put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.txt_terms) != null }
        val terms = activity.findViewById<TextView>(R.id.txt_terms)!!
        terms.text = HtmlCompat.fromHtml(
            "Read the <a href=\"https://portal.example/en/rules/\">rules</a> and https://portal.example/en/terms/",
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        val opened = mutableSetOf<String>()
        // Links report their URL to this callback. A set collects them, so repeated clicks on one
        // link count once.
        terms.setClickableLinks { opened += it }

        val shown = terms.text as Spanned
        // Clicks every ClickableSpan on the text after setClickableLinks ran. Both URLs must be
        // reported, so the original anchor survives beside the linked bare address.
        shown.getSpans(0, shown.length, ClickableSpan::class.java).forEach { it.onClick(terms) }
        assertEquals(setOf("https://portal.example/en/rules/", "https://portal.example/en/terms/"), opened)
    }
}
