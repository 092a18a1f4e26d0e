/*
 * Drives the More screen and the screens it opens (push settings, store page, language, profile
 * edit with the country picker) against a stub server that holds sessions and stored records.
 * Tests that need a user first call signIn, which goes through the sign-in activity and waits
 * until a session token lands in preferences. The server does its work off the main thread, so
 * each step polls with waitFor or idleUntil, which sleep and then run the main looper's queue.
 * Assertions compare what the screens show with the preferences and with the records in
 * server.store().
 */
package etalon.sports.ru.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.countrypicker.CountryPickerActivity
import app.profile.edit.ProfileEditActivity
import android.widget.Button
import app.navigation.IntentFactoryImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import etalon.sports.ru.auth.ui.presentation.AuthActivity
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.more.language.LanguageActivity
import etalon.sports.ru.more.notification.NotificationActivity
import etalon.sports.ru.news.post.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MoreActivityTest {

    private val server = StubServer.start(0)
    /**
     * Uses the same preferences the activities read, so the test can plant the gateway and read
     * back the session token.
     */
    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Clears the account set by signIn, so it does not carry over into the next test.
        GoogleSignIn.setRunAccount(null, null)
        stopKoin()
        server.stop()
    }

    /**
     * Tries up to 100 times, about 10 seconds. On timeout it returns without failing and leaves
     * the assertions that follow to catch the problem.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Signs in through the sign-in screen and the Google stand-in. */
    private fun signIn() {
        preferences.put("gateway", server.baseUrl())
        GoogleSignIn.setRunAccount("fan@mail.example", "google-token-1")
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The button can appear only after the screen has loaded, so the test waits for it; the !!
        // fails the test if it never shows.
        waitFor { auth.findViewById<Button>(R.id.google_button) != null }
        auth.findViewById<Button>(R.id.google_button)!!.performClick()
        // The Google step is started for a result. The test hands the started intent back with
        // RESULT_OK, as if the account picker had returned.
        val started = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, Intent(started.intent))
        // An empty token (the default "") means not signed in yet.
        waitFor { preferences.getString("session_token", "").isNotEmpty() }
    }

    @Test
    fun logoutItemEndsTheSessionOnTheServerAndClosesTheScreen() {
        signIn()
        val token = preferences.getString("session_token", "")
        // Checking that the server knows the token before logout is what makes the later
        // containsKey false prove that logout removed it.
        assertTrue(server.store().sessions.containsKey(token))

        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.txtLogout)!!.performClick()
        // The test waits for both conditions, because clearing the token and finishing the screen
        // need not happen on the same pass.
        waitFor { preferences.getString("session_token", "").isEmpty() && more.isFinishing }

        assertEquals("", preferences.getString("session_token", ""))
        assertFalse(server.store().sessions.containsKey(token))
        assertTrue(more.isFinishing)
    }

    /** More as the profile tab's toolbar action starts it. */
    private fun openMore(): MoreActivity {
        preferences.put("gateway", server.baseUrl())
        // This is the same factory intent the app uses, so any extras it carries are in place;
        // none of these tests needs a sign-in.
        val intent = IntentFactoryImpl(RuntimeEnvironment.getApplication()).getSearchIntent()
        return Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
    }

    @Test
    fun notificationsItemOpensThePushSettings() {
        val more = openMore()
        more.findViewById<View>(R.id.itemNotifications)!!.performClick()

        // nextStartedActivity takes the oldest intent that the shadow recorded, and returns null
        // when there is none.
        val started = shadowOf(more).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, started.component!!.className)
        // Building the notification screen from the captured intent shows that the intent really
        // opens a working screen.
        val settings = Robolectric.buildActivity(NotificationActivity::class.java, started).setup().get()
        assertTrue(settings.findViewById<View>(R.id.kickoff)!!.isShown)
    }

    @Test
    fun feedbackOpensTheAppsStorePage() {
        val more = openMore()
        more.findViewById<View>(R.id.itemFeedback)!!.performClick()

        val store = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is the app's own page, picked by its package id.
        assertEquals("https://play.google.com/store/apps/details?id=org.x90live.fcbarcelona2018", store.dataString)
    }

    @Test
    fun theLanguageRowOpensTheLanguageScreen() {
        val more = openMore()
        val language = more.findViewById<View>(R.id.txtLanguage)!!
        // A tap on the language name falls through to the row holding it.
        (language.parent as View).performClick()

        assertEquals(LanguageActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)
    }

    @Test
    fun editProfileSavesThePickedCountryKeepsAnEmptiedNameAndTheProfileTabShowsTheSavedUser() {
        signIn()
        // The Profile tab, left open under More, shows the saved user on return.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening the profile tab and waiting for the username shows that the profile has loaded
        // before More is opened.
        main.get().requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_user
        waitFor { main.get().findViewById<TextView>(R.id.tv_username)?.text?.isNotEmpty() == true }
        // Main is paused rather than destroyed, so that main.resume() at the end brings the same
        // tab back.
        main.pause()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.itemUserEdit)!!.performClick()
        // More may start more than one activity. The sequence pulls started intents until one
        // targets ProfileEditActivity. When the queue empties, nextStartedActivity returns null,
        // which ends the sequence, and first then throws.
        val editIntent = generateSequence { shadowOf(more).nextStartedActivity }.first { it.component?.className == ProfileEditActivity::class.java.name }
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, editIntent).setup().get()
        val userId = preferences.getString("user_id", "")
        // The expected name is read from the server's record, so the test does not hard-code it.
        val userName = server.store().get("users", userId)["name"]
        val name = edit.findViewById<EditText>(R.id.editName)!!
        waitFor { name.text.toString() == userName }
        assertEquals(userName, name.text.toString())

        edit.findViewById<View>(R.id.txtCountry)!!.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(CountryPickerActivity::class.java, pick).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.list)!!
        // The picker's list holds three countries here; idleUntil moves the looper clock on so
        // that the rows get laid out.
        idleUntil { list.childCount == 3 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textCountry)!!.text.toString() == "Avalonia" }.performClick()
        // Passes the picker's result code and intent to the edit screen, as the system would do
        // when the picker closes.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Avalonia", edit.findViewById<TextView>(R.id.txtCountry)!!.text.toString())

        // The name is emptied on purpose; the check at the end expects the stored name to stay as
        // it was.
        name.setText("")
        edit.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor { edit.isFinishing }

        assertTrue(edit.isFinishing)
        val user = server.store().get("users", userId)
        // The country is stored nested, under location, then country, then name.
        assertEquals("Avalonia", ((user["location"] as Map<*, *>)["country"] as Map<*, *>)["name"])
        assertEquals(userName, user["name"])

        main.resume()
        val country = { main.get().findViewById<TextView>(R.id.txt_country)!! }
        // After resume, the profile tab has to reload the user before the saved country shows.
        waitFor { country().isShown && country().text.toString() == "Avalonia" }
        assertTrue(country().isShown)
        assertEquals("Avalonia", country().text.toString())
    }
}
