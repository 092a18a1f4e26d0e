package app.preferences

import android.content.SharedPreferences
import base.SharedPrefDelegate

/**
 * @param key A string key of specific preference.
 * @param defaultValue Value to return it if there is no value in preference.
 * @param getter A function to get a value for a specific preference.
 * @param setter A function to set a value for a specific preference.
 */
class SharedPreferenceProperty<T : Any>(
    key: String,
    defaultValue: T,
    getter: SharedPreferences.(key: String, defaultValue: T) -> T,
    setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor,
    private val preferencesFile: SharedPreferences
) : SharedPrefDelegate<T>(
    key,
    getter = getter,
    defaultValue = defaultValue,
    setter = setter
) {
    /**
     * The delegate reads and writes through the instance passed in, so the creator chooses which
     * preferences file backs this property.
     */
    override val sharedPreferences get() = preferencesFile
}
