/*
 * Exercises PreferencesImpl's property delegates. Keys that are unset return the given default,
 * and assignments are written through to storage. A fresh PreferencesImpl on the same application,
 * or a direct getBoolean call, reads the stored values back. The delegates are local variables, so
 * each read and write goes through the delegate rather than a plain field.
 */
package preferences

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesImplTest {

    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())

    @Test
    fun delegatesFallBackToTheirDefaultsThenReadBackWhatTheyStore() {
        // The defaults "", 0 and true are the values the first three assertions expect before
        // anything is stored.
        var token by preferences.stringPreference("session_token", "")
        var sessions by preferences.intPreference("count_sessions", 0)
        var goals by preferences.createBooleanPreference("goals", true)
        assertEquals("", token)
        assertEquals(0, sessions)
        assertEquals(true, goals)

        token = "abc"
        sessions = 3
        goals = false

        // A second delegate on the same key reads what the first one stored.
        val storedToken by PreferencesImpl(RuntimeEnvironment.getApplication()).preference("session_token", "")
        assertEquals("abc", storedToken)
        assertEquals(3, sessions)
        // getBoolean is given true as its default, so reading false proves the delegate wrote the
        // value.
        assertEquals(false, preferences.getBoolean("goals", true))
    }
}
