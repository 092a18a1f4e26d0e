/*
 * Binds a SharedPrefDelegate to a given SharedPreferences instance: the key, default, getter and
 * setter go straight to the base class, and the overridden sharedPreferences property returns the
 * instance passed in.
 */
package app.prefs

import android.content.SharedPreferences
import base.SharedPrefDelegate

class PreferenceDelegate<T>(
    key: String,
    defaultValue: T,
    getter: (SharedPreferences, String, T) -> T,
    setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor,
    private val preferences: SharedPreferences
) : SharedPrefDelegate<T>(key, defaultValue, getter, setter) {

    override val sharedPreferences: SharedPreferences
        get() = preferences
}
