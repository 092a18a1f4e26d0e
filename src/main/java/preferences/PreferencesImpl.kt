/*
 * Opens one private SharedPreferences file when constructed and serves every factory and every
 * direct accessor from it. Each factory returns a fresh Preference over that file. Each direct
 * setter opens its own editor and calls apply, which updates the in-memory values at once and
 * writes to disk in the background, so a read right after a put sees the new value.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import org.x90live.fcbarcelona2018.R

/** Main preferences in the app's private preferences file (named by the preferences_name string). */
class PreferencesImpl(context: Context) : Preferences {

    /**
     * The file name comes from the same string resource as res.RString.preferencesName, and
     * MODE_PRIVATE keeps the file to this app.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE)

    override fun <T> preference(key: String, defaultValue: T) = Preference(sharedPreferences, key, defaultValue)

    /**
     * This method and the next three string factories, like the two Int and two Boolean pairs
     * below, forward to preference unchanged. The String, Int or Boolean parameter fixes T.
     */
    override fun getPreference(key: String, defaultValue: String) = preference(key, defaultValue)

    override fun stringPreference(key: String, defaultValue: String) = preference(key, defaultValue)

    override fun string(key: String, defaultValue: String) = preference(key, defaultValue)

    override fun createStringPreference(key: String, defaultValue: String) = preference(key, defaultValue)

    override fun intPreference(key: String, defaultValue: Int) = preference(key, defaultValue)

    override fun createIntPreference(key: String, defaultValue: Int) = preference(key, defaultValue)

    override fun longPreference(key: String, defaultValue: Long) = preference(key, defaultValue)

    override fun booleanPreference(key: String, defaultValue: Boolean) = preference(key, defaultValue)

    override fun createBooleanPreference(key: String, defaultValue: Boolean) = preference(key, defaultValue)

    /**
     * With a non-null default, a missing key returns the default. The elvis covers a null that
     * comes back through the platform type, so the result is never null.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun put(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    override fun getBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    override fun getInt(key: String, defaultValue: Int) = sharedPreferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = sharedPreferences.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue

    override fun setStringSet(key: String, value: Set<String>) =
        sharedPreferences.edit().putStringSet(key, value).apply()
}
