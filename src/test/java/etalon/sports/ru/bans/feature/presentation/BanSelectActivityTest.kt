/*
 * Checks two moderator paths into the ban screen under Robolectric, against a local stub server.
 * The first picks a shadow ban and confirms it from the menu. The second signs in, then opens
 * another user's profile and follows its ban item. Both point the app at the server by storing its
 * base URL as "gateway". The first test also stores a session token that the server's store maps
 * to a user id, so requests resolve to that user. Tear-down clears the sign-in account, stops Koin
 * and stops the server, so no state carries into the next test.
 */
package etalon.sports.ru.bans.feature.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import app.chat.awaitMain
import app.navigation.IntentFactoryImpl
import app.profile.loadProfileModules
import com.google.android.gms.auth.api.signin.GoogleSignIn
import etalon.sports.ru.auth.ui.presentation.AuthActivity
import etalon.sports.ru.user.ui.ProfileActivity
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
class BanSelectActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own running server.
     * Tests read its address back through baseUrl() instead of fixing one.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // Clears the account the profile test sets, so a later test does not find a signed-in
        // account it never set up.
        GoogleSignIn.setRunAccount(null, null)
        stopKoin()
        server.stop()
    }

    @Test
    fun moderatorsShadowBanReachesTheServer() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        // The server's store maps this session key to u1, the moderator. The same key becomes the
        // app's session token on the next line, so the ban request is attributed to u1 and targets
        // u2.
        server.store().sessions["moderator-session"] = "u1"
        preferences.put("session_token", "moderator-session")
        val intent = Intent(RuntimeEnvironment.getApplication(), BanSelectActivity::class.java).putExtra("user_id", "u2")
        val activity = Robolectric.buildActivity(BanSelectActivity::class.java, intent).setup().get()

        activity.findViewById<RadioButton>(R.id.radioShadow)!!.isChecked = true
        shadowOf(activity).clickMenuItem(R.id.actionBan)
        // Polls up to 100 rounds of 100 ms, about 10 s, draining the main looper each round. The
        // ban request completes asynchronously, and the activity only finishes once its result
        // reaches the main thread.
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.isFinishing)
        // The server keeps the ban as a map under the user's "banned" field. The cast fails if
        // that field is missing or is not a map.
        assertEquals("SHADOW", (server.store().get("users", "u2")["banned"] as Map<*, *>)["type"])
    }

    @Test
    fun moderatorsProfileMenuOpensTheBanForThatUser() {
        loadProfileModules(server, "u1")
        // The moderator signs in through the sign-in screen and the Google stand-in.
        GoogleSignIn.setRunAccount("mira@mail.example", "mira-token")
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        awaitMain { auth.findViewById<Button>(R.id.google_button) != null }
        auth.findViewById<Button>(R.id.google_button)!!.performClick()
        // Sign-in starts an activity for result. Returning RESULT_OK with a copy of that
        // activity's own intent completes the flow without showing any UI.
        val started = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, Intent(started.intent))
        val app = RuntimeEnvironment.getApplication()
        val stored = app.getSharedPreferences(app.getString(R.string.preferences_name), Context.MODE_PRIVATE)
        // Waits until the user JSON the app stores contains the "moderator_news" role. The profile
        // is only opened after that, and its ban item is expected to be visible.
        awaitMain { stored.getString("user", "").orEmpty().contains("moderator_news") }
        // A comment's ban entry opens the author's profile, whose menu offers the moderator the ban.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, IntentFactoryImpl(app).profileIntent("u2")).setup().get()
        val menu = profile.findViewById<Toolbar>(R.id.toolbar)!!.menu
        assertTrue(menu.findItem(R.id.action_user_ban).isVisible)
        menu.performIdentifierAction(R.id.action_user_ban, 0)
        // Pulls started activities one by one until one targets BanSelectActivity, because other
        // activities may have been started before it. first throws if the queue runs out without a
        // match.
        val ban = generateSequence { shadowOf(profile).nextStartedActivity }.first { it.component?.className == BanSelectActivity::class.java.name }
        assertEquals("u2", ban.getStringExtra("user_id"))
    }
}
