/*
 * Implements PreferenceFactory over one private SharedPreferences file, named by a string
 * resource, and returns properties that read with getInt and write with putInt on it.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.R

class SharedPreferencesFactory(
    applicationContext: Context
) : PreferenceFactory {
    /**
     * Opened once at construction, so every property made here shares the same file.
     */
    private val sharedPreferences =
        applicationContext.getSharedPreferences(
            applicationContext.getString(R.string.preferences_name),
            Context.MODE_PRIVATE
        )
    override fun createIntPreference(
        key: String,
        defaultValue: Int
    ): SharedPreferenceProperty<Int> {
        return SharedPreferenceProperty(
            key = key,
            defaultValue =  defaultValue,
            getter = SharedPreferences::getInt,
            setter = SharedPreferences.Editor::putInt,
            preferencesFile = sharedPreferences
        )
    }
}
