/*
 * Builds a map from every remote config key to its locally stored string, reading it only when the
 * returned Single is subscribed.
 */
package devconfig

import android.content.Context
import android.content.SharedPreferences
import base.R2
import io.reactivex.Single
import app.remoteconfig.RemoteConfig

class DeveloperPreferences(applicationContext: Context) {

    private val preferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            applicationContext.getString(R2.developer_preferences),
            Context.MODE_PRIVATE
        )

    /**
     * Each key maps to its stored override, or else to the config's default value; a null result
     * becomes an empty string.
     */
    private fun readAll(): Map<String, String> =
        RemoteConfig.getAllConfigs()
            .entries
            .associateBy(keySelector = { (key) -> key }) { (key, value) ->
                preferences.getString(key, value.defaultValue).orEmpty()
            }

    fun getAllSettings(): Single<Map<String, String>> = Single.fromCallable { readAll() }
}
