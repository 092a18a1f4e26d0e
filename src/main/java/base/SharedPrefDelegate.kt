/*
 * Property delegate bound to one SharedPreferences key: reads call the supplied getter with the
 * key and default, and writes call the supplied setter on an editor.
 */
package base

import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class SharedPrefDelegate<T>(
    private val key: String,
    private val defaultValue: T,
    private val getter: SharedPreferences.(String, T) -> T,
    private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) {

    abstract val sharedPreferences: SharedPreferences

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return sharedPreferences.getter(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after sees the new value.
        sharedPreferences.edit().setter(key, value).apply()
    }
}
