/*
 * Reads a nullable string preference, returning the given default when the key holds no value.
 */
package preferences

import android.content.SharedPreferences

object GetStringFunction : Function3<SharedPreferences, String, String?, String?> {

    override fun invoke(preferences: SharedPreferences, key: String, default: String?): String? {
        return preferences.getString(key, default)
    }
}
