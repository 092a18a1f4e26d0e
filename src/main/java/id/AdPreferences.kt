package id

import android.content.Context

/** Ad session counters and the consent flag, kept in a preferences file of their own. */
class AdPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
