/*
 * Declares two ways into one settings file: factories that return a Preference bound to one key
 * and default, for use with by, and plain getters and setters that touch a key once. In
 * PreferencesImpl both ways reach the same file, so a key written one way reads back the other
 * way.
 */
package preferences

/**
 * The app's main key-value settings (session, device, team and language, notification switches,
 * developer options). The delegates read the file on every access.
 */
interface Preferences {

    /**
     * The default's runtime type picks the stored type, so a key must always get defaults of one
     * type. For example, an Int default on a key stored as Long makes SharedPreferences throw
     * ClassCastException.
     */
    fun <T> preference(key: String, defaultValue: T): Preference<T>

    fun getPreference(key: String, defaultValue: String): Preference<String>

    fun stringPreference(key: String, defaultValue: String): Preference<String>

    fun string(key: String, defaultValue: String): Preference<String>

    fun createStringPreference(key: String, defaultValue: String): Preference<String>

    fun intPreference(key: String, defaultValue: Int): Preference<Int>

    fun createIntPreference(key: String, defaultValue: Int): Preference<Int>

    fun longPreference(key: String, defaultValue: Long): Preference<Long>

    fun booleanPreference(key: String, defaultValue: Boolean): Preference<Boolean>

    fun createBooleanPreference(key: String, defaultValue: Boolean): Preference<Boolean>

    fun getString(key: String, defaultValue: String): String

    fun put(key: String, value: String)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun putLong(key: String, value: Long)

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>

    fun setStringSet(key: String, value: Set<String>)
}
