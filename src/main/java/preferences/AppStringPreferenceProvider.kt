/*
 * Builds nullable string preference properties over one private SharedPreferences file named by a
 * string resource, wiring each key and default to the shared string getter and putter.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import app.R

class AppStringPreferenceProvider(applicationContext: Context) : StringPreferenceProvider {

    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getString(R.string.preferences_name), Context.MODE_PRIVATE)
    }

    override fun stringNullablePreference(key: String, default: String?): PreferenceProperty<String?> {
        return PreferenceProperty(key, default, GetStringFunction, PutStringFunction, sharedPreferences)
    }

}
