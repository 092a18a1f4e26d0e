/*
 * Abstraction for creating Int preference properties bound to a key and a default value.
 */
package app.preferences

interface PreferenceFactory {
    fun createIntPreference(
        key: String,
        defaultValue: Int
    ): SharedPreferenceProperty<Int>
}
