/*
 * Implements PreferenceProvider over one private preferences file, opened at construction with its
 * name read from a string resource. Each call builds a fresh PreferenceDelegate that pairs the
 * matching typed getter and Editor putter with that shared instance. As a result, two delegates on
 * the same key read and write the same stored value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import res.RString

class SharedPreferencesProvider(applicationContext: Context) : PreferenceProvider {

    private val preferences: SharedPreferences = applicationContext.run {
        getSharedPreferences(getString(RString.preferencesName), Context.MODE_PRIVATE)
    }

    override fun longPreference(key: String, defaultValue: Long): PreferenceDelegate<Long> {
        return PreferenceDelegate(
            key,
            defaultValue,
            SharedPreferences::getLong,
            SharedPreferences.Editor::putLong,
            preferences
        )
    }

    override fun booleanPreference(key: String, defaultValue: Boolean): PreferenceDelegate<Boolean> {
        return PreferenceDelegate(
            key,
            defaultValue,
            SharedPreferences::getBoolean,
            SharedPreferences.Editor::putBoolean,
            preferences
        )
    }
}
