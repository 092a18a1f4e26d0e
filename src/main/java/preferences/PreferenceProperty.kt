/*
 * Adapts SharedPrefDelegate to a SharedPreferences instance passed in from outside; key, default,
 * getter and setter go straight to the base class, and this class only supplies the preferences
 * object.
 */
package preferences

import android.content.SharedPreferences
import base.SharedPrefDelegate

class PreferenceProperty<T : Any?>(key: String,
                                   defaultValue: T,
                                   getter: Function3<SharedPreferences, String, T, T>,
                                   setter: Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor>,
                                   private val preferences: SharedPreferences)
    : SharedPrefDelegate<T>(key, defaultValue, getter, setter) {

    override val sharedPreferences: SharedPreferences
        get() = preferences
}
