/*
 * Factory for typed preference delegates; the defaults of 0 and false declared here also apply to
 * calls made on implementations.
 */
package app.prefs

interface PreferenceProvider {
    fun longPreference(key: String, defaultValue: Long = 0): PreferenceDelegate<Long>
    fun booleanPreference(key: String, defaultValue: Boolean = false): PreferenceDelegate<Boolean>
}
