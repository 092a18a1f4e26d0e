package app.remoteconfig

import android.content.Context
import org.x90live.fcbarcelona2018.R

/**
 * Debug provider: a value stored under the key in the developer preferences (the developer config
 * screen's file) wins over the Remote Config one.
 */
class RemoteConfigProvider(context: Context) : DefaultConfigProvider() {

    private val overrides = context.getSharedPreferences(
        context.getString(R.string.developer_preferences),
        Context.MODE_PRIVATE
    )

    override fun value(key: String): String = overrides.getString(key, null) ?: super.value(key)
}
